/*
 * AsyncTask base that, once background work finishes, passes itself to an optional TaskListener
 * from onPostExecute.
 */
package ads.core;

import android.os.AsyncTask;

public abstract class AsyncCallbackTask extends AsyncTask {
    public final TaskConfig config;
    public TaskListener listener;

    public AsyncCallbackTask(TaskConfig config) {
        this.config = config;
    }

    /**
     * Only this task reaches the listener, not the result string. With no listener set, nothing
     * happens.
     */
    public void notifyListener(String result) {
        TaskListener current = this.listener;
        if (current != null) {
            current.onTaskFinished(this);
        }
    }

    public final void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        notifyListener((String) result);
    }
}
