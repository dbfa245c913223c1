// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class VorbisUtil {
    public static boolean verifyVorbisHeaderCapturePattern(int headerType, ParsableByteArray data, boolean quiet) throws ParserException {
        return false;
    }
}
