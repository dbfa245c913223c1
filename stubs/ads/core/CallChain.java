// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import futures.ObservableFuture;
import java.util.List;

public class CallChain {
    public CallChain(CallChainBuilder builder, Object key, Object a, ObservableFuture first, List futures, ObservableFuture second, Object z) {
    }
}
