// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class F8 extends fx0 {
    public F8(zA0 marker) {
        super(null);
    }
}
