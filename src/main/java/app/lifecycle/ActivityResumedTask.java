/*
 * Task that reports an activity resume to the measurement service, wrapping the Activity with
 * ObjectWrapper and passing the tick count taken when the task was built.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.RemoteException;
import remote.ServiceProvider;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityResumedTask extends ServiceTask {
  public final ActivityLifecycleBridge bridge;
  public final Activity activity;

  public ActivityResumedTask(ActivityLifecycleBridge bridge, Activity activity) {
    // Passes true as requiresConnection, which run forwards to reportFailure.
    super(bridge.service, true);
    this.bridge = bridge;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    ServiceProvider.getService(MeasurementRuntime.getInstance(bridge.service))
        .onActivityResumed(ObjectWrapper.wrap(activity), startTicks);
  }
}
