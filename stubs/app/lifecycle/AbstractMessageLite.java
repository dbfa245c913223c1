// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public abstract class AbstractMessageLite {
    public abstract static class Builder<MessageType, BuilderType> {
        public abstract MessageLite getDefaultInstanceForType();

        public abstract Builder internalMergeFrom(AbstractMessageLite message);

        public abstract Builder mergeFrom(byte[] data, int off, int len)
                throws InvalidProtocolBufferException;

        public abstract Builder mergeFrom(
                byte[] data, int off, int len, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

        public abstract MessageType buildPartial();
    }
}
