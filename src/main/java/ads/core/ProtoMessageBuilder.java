/*
 * A builder for ProtoMessage; the two constructors hand the base either null or ProtoMessage's
 * default instance.
 */
package ads.core;

public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public ProtoMessageBuilder() {
        super(null);
    }

    public ProtoMessageBuilder(BuilderMarker src) {
        super(ProtoMessage.getDefaultInstance());
    }
}
