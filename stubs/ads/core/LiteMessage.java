// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public abstract class LiteMessage {
    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
    }

    public static Object newMessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        return null;
    }

    public abstract Object dynamicMethod(MessageMethod method, Object arg1, Object arg2);
}
