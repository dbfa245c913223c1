// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class Wf {
    public static Object X9, Ob, b5, m5, n5;
}
