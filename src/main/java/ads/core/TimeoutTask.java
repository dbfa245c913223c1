/*
 * Timer task that, when it fires, marks the monitor as timed out and reports completion to the
 * observer with true. It then cancels its Timer so nothing else scheduled on it runs.
 */
package ads.core;

import java.util.Timer;
import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final TimeoutMonitor monitor;
    public final CompletionObserver observer;
    public final Timer timer;

    public TimeoutTask(TimeoutMonitor monitor, CompletionObserver observer, Timer timer) {
        super();
        this.observer = observer;
        this.timer = timer;
        this.monitor = monitor;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        TimeoutMonitor.markTimedOut(this.monitor);
        this.observer.onComplete(true);
        this.timer.cancel();
    }
}
