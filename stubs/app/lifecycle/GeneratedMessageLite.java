// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public abstract class GeneratedMessageLite<MessageType, BuilderType> implements BaseMessage, MessageRef {
    public abstract Object dispatch(int method, Object arg0, Object arg1);

    public static GeneratedMessageLite defaultInstanceFor(Class<? extends GeneratedMessageLite> type) {
        return null;
    }
}
