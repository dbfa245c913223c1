// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public enum LatencyEvent {
    HTTP_RESPONSE_READY;

    public String key() {
        return null;
    }
}
