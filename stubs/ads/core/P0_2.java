// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class P0_2 {
    public P0_2(long[] times, long[] positions, long durationUs) {
    }
}
