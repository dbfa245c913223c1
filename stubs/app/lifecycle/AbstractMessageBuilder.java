// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public abstract class AbstractMessageBuilder<MessageType, BuilderType> {
    public abstract BaseMessage getDefaultInstance();

    public abstract AbstractMessageBuilder mergeFromMessage(MessageRef message);

    public abstract AbstractMessageBuilder mergeFromBytes(byte[] data, int off, int len)
            throws InvalidProtocolBufferException;

    public abstract AbstractMessageBuilder mergeFromBytesWithRegistry(
            byte[] data, int off, int len, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    public abstract MessageType buildPartial();
}
