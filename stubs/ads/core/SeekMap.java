// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public interface SeekMap {
    SeekPointResult getSeekPoints(long timeUs);

    long getDurationUs();

    boolean isSeekable();

    final class Unseekable {
        public Unseekable(long durationUs, long startPosition) {
        }
    }
}
