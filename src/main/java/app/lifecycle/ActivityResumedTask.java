package app.lifecycle;

import android.app.Activity;
import android.os.RemoteException;
import remote.ServiceProvider;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityResumedTask extends ServiceTask {
  public final ActivityLifecycleBridge service;
  public final Activity activity;

  public ActivityResumedTask(ActivityLifecycleBridge service, Activity activity) {
    super(service.service, true);
    this.service = service;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    // Passes the construction-time startTicks, not the time the task actually ran.
    ServiceProvider.getService(MeasurementRuntime.getInstance(service.service))
        .onActivityResumed(ObjectWrapper.wrap(activity), startTicks);
  }
}
