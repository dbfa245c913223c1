package ads.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import ads.core.AA0;

public final class SkipBox extends AA0 {
    public SkipBox(String str) {
        super(str);
    }

    @Override
    public final void c(ByteBuffer byteBuffer) {
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteBuffer.remaining());
    }
}
