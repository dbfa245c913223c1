// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;

public interface ListeningExecutorService {
    ListenableFuture submit(Callable callable);
}
