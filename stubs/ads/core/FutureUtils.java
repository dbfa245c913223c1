// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every method in this stub returns null, whereas real future helpers of this kind return a
 * ListenableFuture.
 */
public final class FutureUtils {
    public static ListenableFuture immediateValue(Object value) {
        return null;
    }

    public static ListenableFuture immediateFuture(Object value) {
        return null;
    }

    public static ListenableFuture transform(ListenableFuture future, SignalCollector function, Executor executor) {
        return null;
    }

    public static ListenableFuture withTimeout(ListenableFuture future, long timeout, TimeUnit unit, ScheduledExecutorService executor) {
        return null;
    }

    public static ListenableFuture catching(ListenableFuture future, Class<? extends Throwable> type, FallbackFunction function, Executor executor) {
        return null;
    }
}
