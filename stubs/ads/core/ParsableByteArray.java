// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class ParsableByteArray {
    public ParsableByteArray(int limit) {
    }

    public byte[] getData() {
        return null;
    }

    public void setLimit(int limit) {
    }

    public int bytesLeft() {
        return 0;
    }
}
