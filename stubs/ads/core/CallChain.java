// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public class CallChain {
    public CallChain(CallChainBuilder builder, Object key, Object a, ListenableFuture first, List futures, ListenableFuture second, Object z) {
    }
}
