package ads.core;

import ads.core.Gz0;
import ads.core.zA0;

public final class ProtoBuilderStub extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    // Never completes normally; only the other constructor is usable.
    public ProtoBuilderStub() {
        super(null);
        throw null;
    }

    public ProtoBuilderStub(zA0 ignored) {
        super(Gz0.getDefaultInstance());
    }
}
