package ads.core;

public final class ProtoBuilderStub extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    // Never completes normally; only the other constructor is usable.
    public ProtoBuilderStub() {
        super(null);
        throw null;
    }

    public ProtoBuilderStub(BuilderMarker ignored) {
        super(Gz0.getDefaultInstance());
    }
}
