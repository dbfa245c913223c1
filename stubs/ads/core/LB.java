// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import com.google.common.util.concurrent.ListenableFuture;

public class LB {
    public Object j() {
        return null;
    }

    public ListenableFuture i(Object input) {
        return null;
    }
}
