package ads.core;

public final class EmptyExtension extends LiteMessageBuilder
        implements LiteMessageOrBuilder {
    public EmptyExtension() {
        super(null);
    }

    public EmptyExtension(ExtensionMarker src) {
        super(ProtoMessage.getDefaultInstance());
    }
}
