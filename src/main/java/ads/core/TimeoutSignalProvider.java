/*
 * Turns a future into a signal of priority 6. The result passes through SignalCollector on the
 * executor, may be bounded by a timeout, and any failure is replaced through FallbackFunction.
 */
package ads.core;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutSignalProvider implements SignalProvider {
  public final ListenableFuture future;
  public final Executor executor;
  public final ScheduledExecutorService scheduler;

  public TimeoutSignalProvider(
      ListenableFuture future,
      Executor executor,
      ScheduledExecutorService scheduler) {
    this.future = future;
    this.executor = executor;
    this.scheduler = scheduler;
  }

  @Override
  public final int getPriority() {
    return 6;
  }

  @Override
  public final ListenableFuture getSignal() {
    ListenableFuture future =
        FutureUtils.transform(this.future, new SignalCollector(), executor);
    // A signalTimeoutMs value of zero or less leaves the future without a limit. A positive value
    // wraps it with that many milliseconds, run on scheduler.
    if (((Integer) zzbe.zzc().get(ConfigFlags.signalTimeoutMs)).intValue() > 0) {
      future = FutureUtils.withTimeout(
          future,
          (Integer) zzbe.zzc().get(ConfigFlags.signalTimeoutMs),
          TimeUnit.MILLISECONDS,
          scheduler);
    }
    // Because Throwable is caught, a timeout or a collector failure also resolves through
    // FallbackFunction instead of failing the returned future.
    return FutureUtils.catching(
        future,
        Throwable.class,
        new FallbackFunction(),
        executor);
  }
}
