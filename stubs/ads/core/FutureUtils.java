// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import concurrent.ResultFuture;
import futures.ObservableFuture;

public final class FutureUtils {
    public static ObservableFuture immediateValue(Object value) {
        return null;
    }

    public static ResultFuture immediateFuture(Object value) {
        return null;
    }
}
