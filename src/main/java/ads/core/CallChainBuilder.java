/*
 * Base for future-based call pipelines keyed by an arbitrary object. Subclasses supply
 * describe(key). The CallSequence and CallChain objects created here get this builder, and the
 * static accessors let them read its executor, scheduler and error handler.
 */
package ads.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class CallChainBuilder {
    /**
     * Shared future, already completed with a null value, created once when the class loads.
     */
    public static final ListenableFuture nullFuture = FutureUtils.immediateValue(null);
    public final FutureExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final ChainErrorHandler errorHandler;

    public CallChainBuilder(FutureExecutor executor, ScheduledExecutorService scheduler, ChainErrorHandler errorHandler) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
    }

    public static ChainErrorHandler errorHandlerOf(CallChainBuilder builder) {
        return builder.errorHandler;
    }

    public static ListenableFuture getNullFuture() {
        return nullFuture;
    }

    public static FutureExecutor executorOf(CallChainBuilder builder) {
        return builder.executor;
    }

    public static ScheduledExecutorService schedulerOf(CallChainBuilder builder) {
        return builder.scheduler;
    }

    public final CallSequence createSequence(Object key, ListenableFuture... futures) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        return new CallSequence(this, key, Arrays.asList(futures), null);
    }

    public final CallChain createChain(Object key, ListenableFuture future) {
        // The same future is passed in three positions, once wrapped as a one-element list.
        return new CallChain(this, key, null, future, Collections.singletonList(future), future, null);
    }

    public abstract String describe(Object key);
}
