// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class Assertions {
    public static <T> T checkNotNull(T t) {
        return t;
    }

    public static void checkState(boolean expression) {
    }

    public static <T> T checkStateNotNull(T t) {
        return t;
    }
}
