/*
 * A queued task that reports an activity's creation to the measurement service. execute builds a
 * reduced copy of the creation params and passes it to the service's onActivityCreated, together
 * with the wrapped activity and the construction time. The bridge's service is handed both to the
 * base task and to the runtime lookup.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import remote.ServiceProvider;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityCreatedTask extends ServiceTask {
  public final ActivityLifecycleBridge bridge;
  public final Bundle params;
  public final Activity activity;

  public ActivityCreatedTask(ActivityLifecycleBridge bridge, Bundle params, Activity activity) {
    super(bridge.service, true);
    this.bridge = bridge;
    this.params = params;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    // Stays null when no params are given.
    Bundle extras = null;
    if (params != null) {
      // Any non-null params give a Bundle, which stays empty when the key is missing or holds no
      // Bundle.
      extras = new Bundle();
      // Only the screen_service entry is forwarded, and only when it holds a Bundle; all other
      // keys are dropped.
      if (params.containsKey("com.google.app_measurement.screen_service")) {
        Object bundle = params.get("com.google.app_measurement.screen_service");
        if (bundle instanceof Bundle) {
          extras.putBundle("com.google.app_measurement.screen_service", (Bundle) bundle);
        }
      }
    }
    // startTicks comes from construction, so the reported time is when the task was queued.
    ServiceProvider.getService(MeasurementRuntime.getInstance(bridge.service))
        .onActivityCreated(ObjectWrapper.wrap(activity), extras, startTicks);
  }
}
