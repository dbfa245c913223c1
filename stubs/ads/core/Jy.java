// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class Jy {
    public ErrorReporter i;
    public ErrorReporter h;

    public static Object a(Jy j) {
        return null;
    }
}
