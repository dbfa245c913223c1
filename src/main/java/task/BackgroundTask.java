/*
 * Declares the three-step contract that TaskRunner drives, with R as the result type passed to
 * onPostExecute.
 */
package task;

import java.util.concurrent.Callable;

/**
 * A unit of work for TaskRunner: onPreExecute runs on the caller's thread before execute returns,
 * call() on a worker thread, and onPostExecute on the main thread with call()'s result. If call()
 * throws, the error is logged and onPostExecute still gets null, so the loading dialogs the
 * callers show in onPreExecute are always dismissed.
 *
 * Subclasses declare their own helpers (updateUi, showFiles...), so this class declares no other
 * no-arg methods.
 */
public abstract class BackgroundTask<R> implements Callable<R> {

    // Subclasses call super, so this stays concrete.
    public void onPreExecute() {
    }

    @Override
    public abstract R call() throws Exception;

    /**
     * result is null whenever call() threw, so implementations must handle null even if their
     * call() never returns it.
     */
    public abstract void onPostExecute(R result);
}
