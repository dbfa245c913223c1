// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class TrackIdentifier {
    public void generateNewId() {
    }

    public int getId() {
        return 0;
    }
}
