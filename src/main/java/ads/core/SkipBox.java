/*
 * Box whose detail parsing consumes and discards every remaining byte by moving the position to
 * the buffer's limit.
 */
package ads.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SkipBox extends AbstractBox {
    public SkipBox(String str) {
        super(str);
    }

    @Override
    public final void _parseDetails(ByteBuffer byteBuffer) {
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteBuffer.remaining());
    }
}
