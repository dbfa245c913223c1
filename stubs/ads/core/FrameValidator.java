// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class FrameValidator {
    public static boolean isValid(ParsableByteArray frame, StreamInfo info, int sync, PositionHolder holder) {
        return false;
    }
}
