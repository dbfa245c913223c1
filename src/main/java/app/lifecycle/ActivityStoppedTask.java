package app.lifecycle;

import android.app.Activity;
import android.os.RemoteException;
import remote.ServiceProvider;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStoppedTask extends ServiceTask {
  public final ActivityLifecycleBridge service;
  public final Activity activity;

  public ActivityStoppedTask(ActivityLifecycleBridge service, Activity activity) {
    super(service.service, true);
    this.service = service;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    // The stop is timestamped with startTicks from construction, not from execution.
    ServiceProvider.getService(MeasurementRuntime.getInstance(service.service))
        .onActivityStopped(ObjectWrapper.wrap(activity), startTicks);
  }
}
