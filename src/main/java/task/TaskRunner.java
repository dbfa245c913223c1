/*
 * Runs each task's preparation on the calling thread, its work on one shared background thread and
 * its completion on the main thread.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import app.statussaver.MediaUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs BackgroundTasks. Callers make a new TaskRunner for every task (one per onResume on some
 * screens), so all of them share one static executor instead of leaking a thread each.
 */
public class TaskRunner {

    // One worker, so tasks finish in the order they were started (a reload after a delete sees
    // the delete). It is a daemon thread, so an idle worker never keeps a JVM host from exiting.
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundTask");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Calls onPreExecute at once on this thread (callers show dialogs and touch views there), then
     * call() on the executor, then posts onPostExecute to the main thread.
     */
    public <R> void execute(BackgroundTask<R> task) {
        task.onPreExecute();
        // execute returns right after queuing. If the worker is busy, this task waits behind
        // earlier ones.
        EXECUTOR.execute(() -> {
            R result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                // The result stays null; onPostExecute still runs so the screen is not left
                // waiting.
                MediaUtils.logException(e);
            }
            final R delivered = result;
            // A fresh Handler on the main looper queues onPostExecute behind whatever the main
            // thread is already doing, so it never runs on the worker.
            new Handler(Looper.getMainLooper()).post(() -> task.onPostExecute(delivered));
        });
    }
}
