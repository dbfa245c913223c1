// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package futures;

import java.util.concurrent.Future;

public interface ObservableFuture extends Future {
}
