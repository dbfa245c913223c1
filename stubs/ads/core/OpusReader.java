// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class OpusReader extends StreamReader {
    public static boolean verifyBitstreamType(ParsableByteArray data) {
        return false;
    }
}
