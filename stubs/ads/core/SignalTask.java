// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.concurrent.ScheduledExecutorService;

public class SignalTask {
    public SignalTask(ClientInfo info, long timeout, ScheduledExecutorService executor) {
    }

    public SignalTask(SignalBuilder builder, long timeout, ScheduledExecutorService executor) {
    }
}
