// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class ErrorReporter {
    public static ErrorReporter e(Object context) {
        return null;
    }

    public static ErrorReporter c(Object context) {
        return null;
    }

    public void report(Throwable error, String where) {
    }
}
