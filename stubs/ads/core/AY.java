// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class AY {
    public AY(Fb0 a, ListeningExecutorService b, tY c, cW d) {
    }
}
