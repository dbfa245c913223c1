/*
 * Protobuf-lite message with two int and two string fields. Its behaviour comes from
 * dynamicMethod, which dispatches on the ordinal of the requested operation. A single default
 * instance is created and registered with GeneratedMessageLite when the class loads.
 */
package ads.core;

public final class SignalMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SignalMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bits_;
    private int count_;
    /**
     * The string fields start empty rather than null.
     */
    private String name_ = "";
    private String label_ = "";

    static {
        final SignalMessage defaultInstance = new SignalMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SignalMessage.class, defaultInstance);
    }

    public static SignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // core.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke operation, Object arg0, Object arg1) {
        // Dispatch uses MethodToInvoke ordinals, so the branches depend on that enum's constant
        // order.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SignalMessage();
            case 4:
                return new SignalMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field makes a fully built parser visible to
                // the unlocked read. The second check inside the lock keeps two threads from both
                // creating one.
                Parser result = parser;
                if (result == null) {
                    synchronized (SignalMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // Ordinals outside 0–6 are rejected.
                throw new UnsupportedOperationException();
        }
    }
}
