// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class H30 {
    public H30(String s) {
    }
}
