// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;

public class CallSequence {
    public CallSequence(CallChainBuilder builder, Object key, List futures, Object z) {
    }
}
