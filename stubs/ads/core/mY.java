// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class mY {
    public mY(long offset) {
    }

    public long b(long timeUs) {
        return 0;
    }

    public long c(long timeUs) {
        return 0;
    }
}
