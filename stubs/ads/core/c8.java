// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class c8 {
    public static c8 I1() {
        return null;
    }
}
