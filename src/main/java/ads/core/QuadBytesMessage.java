/*
 * Protobuf-lite message with four ByteString fields, each empty by default. A bit in bitField0_
 * records which setter has run: 1 for first, 2 for second, 4 for third and 8 for fourth. The
 * static setters change the given instance in place. dynamicMethod answers the runtime's requests
 * by ordinal: initialization status, schema info, new instances and builders, the default
 * instance, and a parser that is created lazily and shared.
 */
package ads.core;

public final class QuadBytesMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes the parser to other
     * threads.
     */
    private static volatile Parser PARSER;
    private static final QuadBytesMessage DEFAULT_INSTANCE = new QuadBytesMessage();
    private int bitField0_;
    private ByteString firstBytes_;
    private ByteString secondBytes_;
    private ByteString thirdBytes_;
    private ByteString fourthBytes_;

    static {
        // Registers the default instance so the runtime can look it up by class.
        GeneratedMessageLite.registerDefaultInstance(QuadBytesMessage.class, DEFAULT_INSTANCE);
    }

    public QuadBytesMessage() {
        this.firstBytes_ = ByteString.EMPTY;
        this.secondBytes_ = ByteString.EMPTY;
        this.thirdBytes_ = ByteString.EMPTY;
        this.fourthBytes_ = ByteString.EMPTY;
    }

    public static QuadBytesMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static QuadBytesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QuadBytesMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setFirstBytes(QuadBytesMessage message, ByteString byteString) {
        message.bitField0_ |= 1;
        message.firstBytes_ = byteString;
    }

    public static void setSecondBytes(QuadBytesMessage message, ByteString byteString) {
        message.bitField0_ |= 2;
        message.secondBytes_ = byteString;
    }

    public static void setFourthBytes(QuadBytesMessage message, ByteString byteString) {
        // The presence bit is set even when the value is ByteString.EMPTY.
        message.bitField0_ |= 8;
        message.fourthBytes_ = byteString;
    }

    public static void setThirdBytes(QuadBytesMessage message, ByteString byteString) {
        message.bitField0_ |= 4;
        message.thirdBytes_ = byteString;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object argument, Object extra) {
        switch (method.ordinal()) {
            case 0:
                // Always reports 1, so the message counts as initialized without any field check.
                return (byte) 1;
            case 1:
                // The request to store the initialization status is ignored.
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new QuadBytesMessage();
            case 4:
                return new QuadBytesMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the field once without locking, then checks again under the class lock, so
                // only one parser is ever stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (QuadBytesMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any ordinal above 6 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public final ByteString getFirstBytes() {
        return this.firstBytes_;
    }

    public final ByteString getSecondBytes() {
        return this.secondBytes_;
    }

    public final ByteString getFourthBytes() {
        return this.fourthBytes_;
    }

    public final ByteString getThirdBytes() {
        return this.thirdBytes_;
    }
}
