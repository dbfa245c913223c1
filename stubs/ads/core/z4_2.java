// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;
import java.util.Map;

public class z4_2 {
    public long[] getEventTimesUs() {
        return null;
    }

    public List getCues(long timeUs, Map a, Map b, Map c) {
        return null;
    }
}
