// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import android.app.Activity;

public final class ActivitySaveStateTask extends ServiceTask {
    public ActivitySaveStateTask(ActivityLifecycleBridge bridge, Activity activity, BundleFuture waiter) {
        super(bridge.service, true);
    }

    @Override
    public void execute() {
    }
}
