/*
 * Builds protobuf-lite messages by merging into one working message and handing that same object
 * out from buildPartial. Once handed out it is frozen and isDirty is set, and the next mergeFrom
 * or parseBytes first calls copyOnWrite so later merges land in a copy, not the built message.
 * Every merge goes through the Schema looked up by the message's runtime class.
 */
package app.lifecycle;

import java.io.IOException;

public class MessageBuilder<
        MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends MessageBuilder<MessageType, BuilderType>>
    extends AbstractMessageLite.Builder<MessageType, BuilderType> {

  public final GeneratedMessageLite defaultInstance;
  public GeneratedMessageLite workingMessage;
  /**
   * True once buildPartial has handed workingMessage out; writers must copy it first.
   */
  public boolean isDirty;

  public MessageBuilder(MessageType defaultInstance) {
    this.defaultInstance = defaultInstance;
    this.workingMessage =
        (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null, null);
    this.isDirty = false;
  }

  public static final void mergeInto(GeneratedMessageLite target, GeneratedMessageLite source) {
    Protobuf.getInstance().schemaFor(target.getClass()).mergeFrom(target, source);
  }

  @Override
  public final MessageLite getDefaultInstanceForType() {
    return this.defaultInstance;
  }

  @Override
  public final AbstractMessageLite.Builder internalMergeFrom(AbstractMessageLite message) {
    mergeFrom((GeneratedMessageLite) message);
    return this;
  }

  public final MessageBuilder parseBytes(byte[] data, int start, int len, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Copy first if a built message still shares workingMessage.
    if (this.isDirty) {
      copyOnWrite();
      this.isDirty = false;
    }
    try {
      Schema<GeneratedMessageLite> schema =
          Protobuf.getInstance().schemaFor(this.workingMessage.getClass());
      // The end index passed is start + len, so exactly len bytes are parsed.
      schema.mergeFrom(
          this.workingMessage, data, start, start + len, new ArrayDecoders.Registers(extensionRegistry));
    } catch (InvalidProtocolBufferException e) {
      throw e;
    } catch (IndexOutOfBoundsException e) {
      // Reading past the array end is reported as truncated input rather than an index error.
      throw InvalidProtocolBufferException.truncatedInput();
    } catch (IOException e) {
      // Reading from memory does no real I/O, so an IOException is wrapped unchecked.
      throw new RuntimeException("Reading from byte array should not throw IOException.", e);
    }
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFrom(byte[] data, int start, int len)
      throws InvalidProtocolBufferException {
    parseBytes(data, start, len, ExtensionRegistryLite.getEmptyRegistry());
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFrom(
      byte[] data, int start, int len, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    parseBytes(data, start, len, extensionRegistry);
    return this;
  }

  public final MessageBuilder mergeFrom(GeneratedMessageLite message) {
    if (this.isDirty) {
      copyOnWrite();
      this.isDirty = false;
    }
    mergeInto(this.workingMessage, message);
    return this;
  }

  @Override
  public final MessageBuilder clone() {
    MessageBuilder builder =
        (MessageBuilder) this.defaultInstance.dynamicMethod(5, null, null);
    // The clone gets its own working message filled from buildPartial's result, which leaves this
    // builder dirty, so its next write copies first.
    builder.mergeFrom(buildPartial());
    return builder;
  }

  public final MessageType build() {
    MessageType message = buildPartial();
    // 1: known initialized, 0: known uninitialized, otherwise check and remember the result.
    byte initialized =
        (Byte) message.dynamicMethod(1, null, null);
    if (initialized == 1) {
      return message;
    }
    // Known uninitialized skips the schema check and goes straight to the throw.
    if (initialized == 0) {}
    else {
      boolean isInitialized =
          Protobuf.getInstance().schemaFor(message.getClass()).isInitialized(message);
      message.dynamicMethod(
          2,
          true != isInitialized ? null : message,
          null);
      if (isInitialized) {
        return message;
      }
    }
    throw new UninitializedMessageException(message);
  }

  @Override
  public MessageType buildPartial() {
    // Already frozen and handed out: return the same object without freezing again.
    if (this.isDirty) {
      return (MessageType) this.workingMessage;
    }
    GeneratedMessageLite message = this.workingMessage;
    // Freezes in place; no copy is made, so the returned object is workingMessage itself.
    Protobuf.getInstance().schemaFor(message.getClass()).makeImmutable(message);
    this.isDirty = true;
    return (MessageType) this.workingMessage;
  }

  // Replaces the working message with a fresh mutable copy of it.
  public void copyOnWrite() {
    GeneratedMessageLite copy =
        (GeneratedMessageLite) this.workingMessage.dynamicMethod(4, null, null);
    // The copy is filled from the frozen message, which stays as built for whoever holds it.
    mergeInto(copy, this.workingMessage);
    this.workingMessage = copy;
  }

}
