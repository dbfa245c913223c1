/*
 * A protobuf-lite style message whose behaviour is routed through dynamicMethod. The static
 * initializer creates and registers the shared default instance. dynamicMethod answers each
 * MethodToInvoke ordinal with a constant, message info, a new instance, a builder, that default
 * instance or a parser.
 */
package ads.core;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage defaultInstance;
    private static volatile Parser parser;
    private int bitField0;
    private int bitField1;
    private long bootTime = -1L;

    public ProtoMessage() {}
    static {
        ProtoMessage r = new ProtoMessage();
        defaultInstance = r;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, r);
    }

    public static ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch(method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(
                        ProtoMessage.defaultInstance,
                        "",
                        new Object[] {"", "", ProtoEnum.VERIFIER, ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return ProtoMessage.defaultInstance;
            // The parser is created lazily and only once. The volatile field, together with a
            // second check inside the class lock, keeps two threads from installing different
            // parsers, and later calls skip the lock.
            case 6: {
                Parser result = ProtoMessage.parser;
                if(result == null) {
                    synchronized(ProtoMessage.class) {
                        result = ProtoMessage.parser;
                        if(result == null) {
                            result = new DefaultInstanceBasedParser(ProtoMessage.defaultInstance);
                            ProtoMessage.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                break;
            }
        }

        // Ordinals outside 0 to 6 end up here.
        throw new UnsupportedOperationException();
    }
}
