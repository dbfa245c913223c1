package app.lifecycle;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Task queued by ActivityLifecycleBridge when an activity is destroyed; executing it forwards that
 * activity to the owning instance's measurement service.
 */
public final class ActivityDestroyedTask extends ServiceTask {

    public final ActivityLifecycleBridge callbacks;

    public final Activity activity;


    public ActivityDestroyedTask(
        final ActivityLifecycleBridge callbacks,
        final Activity activity
    ) {

        super(callbacks.service, true);
        this.callbacks = callbacks;
        // The activity stays referenced until the task runs, even though it is already destroyed.
        this.activity = activity;

    }


    /**
     * A RemoteException from the binder call propagates to whoever runs this task.
     */
    @Override
    public final void execute() throws RemoteException {

        // Look up the measurement service of the owning instance; it must be present.
        final IAppMeasurementService manager = Preconditions.checkNotNull(AppMeasurementImpl.getService(this.callbacks.service));

        // Report the destroyed activity to the service.
        manager.onActivityDestroyed(

            // Wrap the activity so it can be passed across the binder.
            ObjectWrapper.wrap(this.activity),

            super.startTicks

        );

    }

}
