// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class K3_2 extends O3_2 {
    public static boolean j(ParsableByteArray data) {
        return false;
    }
}
