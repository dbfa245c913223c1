/*
 * AsyncFunction that returns its input cast to ListenableFuture; any other input throws
 * ClassCastException.
 */
package ads.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCastConverter implements AsyncFunction {
    @Override
    public final ListenableFuture apply(Object obj) {
        return (ListenableFuture) obj;
    }
}
