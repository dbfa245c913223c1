// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;
import java.util.Map;

public class z4_2 {
    public long[] h() {
        return null;
    }

    public List e(long timeUs, Map a, Map b, Map c) {
        return null;
    }
}
