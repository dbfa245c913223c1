/*
 * Gives schema info for generated lite message classes. isSupported accepts GeneratedMessageLite
 * and its subclasses, and messageInfoFor asks the class's default instance for its info through
 * dynamicMethod. The object keeps no state, so one shared instance serves every caller.
 */
package app.lifecycle;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
  public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

  /**
   * Always the same shared instance.
   */
  public static GeneratedMessageInfoFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final boolean isSupported(Class<?> messageType) {
    // True for GeneratedMessageLite and any subclass of it.
    return GeneratedMessageLite.class.isAssignableFrom(messageType);
  }

  @Override
  public final MessageInfo messageInfoFor(Class<?> messageType) {
    // Any other type is rejected with IllegalArgumentException.
    if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      throw new IllegalArgumentException(
          "Unsupported message type: " + messageType.getName());
    }

    try {
      // The result of dynamicMethod is cast to MessageInfo. A result of any other type throws
      // ClassCastException, which the catch below wraps like any other failure.
      return (MessageInfo)
          GeneratedMessageLite.getDefaultInstance(
                  messageType.asSubclass(GeneratedMessageLite.class))
              .dynamicMethod(3, null, null);
    } catch (Exception e) {
      // Any failure while fetching the info is rethrown unchecked, keeping the cause.
      throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
    }
  }
}
