// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class SeekMapState {
    public static Curve getCurve(SeekMapState state) {
        return null;
    }

    public static long getDataStart(SeekMapState state) {
        return 0;
    }

    public static long getDataEnd(SeekMapState state) {
        return 0;
    }

    public static long getDuration(SeekMapState state) {
        return 0;
    }

    public interface Curve {
        long getFraction(long timeUs);
    
        long getTime(long value);
    }
}
