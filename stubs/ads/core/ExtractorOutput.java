// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(Object seekMap);
}
