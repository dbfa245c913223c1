// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public abstract class GeneratedMessageLite<MessageType, BuilderType> extends AbstractMessageLite
        implements MessageLite {
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static GeneratedMessageLite getDefaultInstance(Class<? extends GeneratedMessageLite> type) {
        return null;
    }
}
