// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class ab0 {
    public static Object b() {
        return null;
    }
}
