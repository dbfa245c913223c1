// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public abstract class GeneratedMessageLite {
    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
    }

    public static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return null;
    }

    /**
     * Returns null here and never throws, unlike protobuf-lite, which returns the parsed message
     * or throws InvalidProtocolBufferException.
     */
    public static <T extends GeneratedMessageLite> T parseFrom(
            T defaultInstance, byte[] bytes, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return null;
    }

    public <BuilderType extends Builder> BuilderType createBuilder() {
        return null;
    }

    public abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    public enum MethodToInvoke {
    }

    public static class Builder<MessageType, BuilderType> {
        public MessageType instance;

        public Builder(MessageType defaultInstance) {
        }

        public void copyOnWrite() {
        }
    }

    public static class DefaultInstanceBasedParser implements Parser {
        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
        }
    }
}
