// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultFuture extends ListenableFuture {
}
