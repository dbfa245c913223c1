// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class dp {
    public static dp e(Object context) {
        return null;
    }

    public static dp c(Object context) {
        return null;
    }

    public void a(Throwable error, String where) {
    }
}
