// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class TimestampAdjuster {
    public TimestampAdjuster(long firstSampleTimestampUs) {
    }

    public long getLastAdjustedTimestampUs() {
        return 0;
    }

    public long getTimestampOffsetUs() {
        return 0;
    }

    public long adjustTsTimestamp(long pts90Khz) {
        return 0;
    }

    public long adjustTsTimestampGreaterThanPreviousTimestamp(long pts90Khz) {
        return 0;
    }
}
