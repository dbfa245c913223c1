package app.lifecycle;

public abstract class ExtendableMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  protected final FieldSet extensions;

  public ExtendableMessage() {
    // Every instance holds the set returned by emptySet().
    this.extensions = FieldSet.emptySet();
  }
}
