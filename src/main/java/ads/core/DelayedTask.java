/*
 * Schedules one Runnable on a ScheduledExecutorService and ties it to foreground changes. The
 * constructor adds the object as a listener on zzv.zzb(). Going to the background pauses the task,
 * and returning to the foreground resumes it. scheduleDelayed stores the absolute due time from
 * the Clock. pause cancels the pending future and keeps the time left, and resume reschedules the
 * same task for that remainder. All shared fields are changed under the object's lock.
 */
package ads.core;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs a task after a delay; the remaining delay is kept while paused. */
public final class DelayedTask implements ForegroundListener {
    public final ScheduledExecutorService executor;
    public final Clock clock;

    @Nullable
    public ScheduledFuture pendingFuture;
    public long scheduledTime = -1;
    public long remainingDelay = -1;
    public Runnable task = null;
    public boolean paused = false;

    public DelayedTask(ScheduledExecutorService executor, Clock clock) {
        this.executor = executor;
        this.clock = clock;
        zzv.zzb().addListener(this);
    }

    @VisibleForTesting
    public final synchronized void pause() {
        // Repeated pauses are ignored, so the first stored remainder is not overwritten.
        if (!paused) {
            if (pendingFuture != null && !pendingFuture.isDone()) {
                pendingFuture.cancel(true /* mayInterruptIfRunning */);
                // Example: a 5000 ms delay set at 1000 gives scheduledTime 6000, and pausing at
                // 4000 leaves 2000 for resume. A result of zero or less means the task was already
                // due, so it is not rescheduled.
                remainingDelay = scheduledTime - clock.currentTimeMillis();
            } else {
                // With no live timer, -1 tells resume there is nothing to reschedule.
                remainingDelay = -1;
            }
            paused = true;
        }
    }

    @VisibleForTesting
    public final synchronized void resume() {
        if (paused) {
            // Reschedule only a task that was cancelled by pause() with time left.
            if (remainingDelay > 0
                    && pendingFuture != null
                    && pendingFuture.isCancelled()) {
                pendingFuture =
                        executor.schedule(task, remainingDelay, TimeUnit.MILLISECONDS);
            }
            paused = false;
        }
    }

    public final synchronized void scheduleDelayed(int delayMillis, Runnable task) {
        this.task = task;
        scheduledTime = clock.currentTimeMillis() + delayMillis;
        pendingFuture = executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        if (isForeground) {
            resume();
        } else {
            pause();
        }
    }
}
