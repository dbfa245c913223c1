package app.lifecycle;

import android.app.Activity;
import android.os.RemoteException;
import remote.ServiceProvider;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityPausedTask extends ServiceTask {
  public final ActivityLifecycleBridge service;
  public final Activity activity;

  public ActivityPausedTask(ActivityLifecycleBridge service, Activity activity) {
    super(service.service, true);
    this.service = service;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    // startTicks is taken when the task is built, so the pause is timed from queueing.
    ServiceProvider.getService(MeasurementRuntime.getInstance(service.service))
        .onActivityPaused(ObjectWrapper.wrap(activity), startTicks);
  }
}
