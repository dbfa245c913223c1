package app.lifecycle;

public abstract class ExtendableMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  protected final ExtensionRegistryLite cache;

  public ExtendableMessage() {
    // Every instance holds the registry returned by getInstance().
    this.cache = ExtensionRegistryLite.getInstance();
  }
}
