package ads.core;

public final class EmptyExtension extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public EmptyExtension() {
        super(null);
    }

    public EmptyExtension(ExtensionMarker src) {
        super(ProtoMessage.getDefaultInstance());
    }
}
