// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class SeekOutcome {
    public static SeekOutcome atPosition(long position) {
        return null;
    }

    public static SeekOutcome between(long first, long second) {
        return null;
    }

    public static SeekOutcome beforeSeekPosition(long first, long second) {
        return null;
    }
}
