// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class W0_2 {
    public W0_2(long durationUs, long startPosition) {
    }
}
