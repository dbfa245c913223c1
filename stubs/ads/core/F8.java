// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class F8 extends GeneratedMessageLite.Builder {
    public F8(zA0 marker) {
        super(null);
    }
}
