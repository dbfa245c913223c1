// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.concurrent.ScheduledExecutorService;

public class K30 {
    public K30(J10 a, int timeout, ScheduledExecutorService executor) {
    }

    public K30(q40 a, int timeout, ScheduledExecutorService executor) {
    }
}
