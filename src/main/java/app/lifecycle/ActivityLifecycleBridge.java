package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that forward each callback (created, started, resumed, paused,
 * stopped, saveInstanceState, destroyed) as a task to the {@link AppMeasurementImpl} instance.
 * On onActivitySaveInstanceState, the task fills the given {@link BundleFuture}, which is
 * briefly awaited and copied into the outgoing state.
 */
public final class ActivityLifecycleBridge implements Application.ActivityLifecycleCallbacks {

  public final AppMeasurementImpl service;

  public ActivityLifecycleBridge(AppMeasurementImpl service) {
    this.service = service;
  }

  /**
   * Every callback only submits a task and returns, except onActivitySaveInstanceState.
   */
  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    AppMeasurementImpl.submit(this.service, new ActivityCreatedTask(this, bundle, activity));
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    AppMeasurementImpl.submit(this.service, new ActivityDestroyedTask(this, activity));
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    AppMeasurementImpl.submit(this.service, new ActivityPausedTask(this, activity));
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    AppMeasurementImpl.submit(this.service, new ActivityResumedTask(this, activity));
  }

  /**
   * The platform reads outState once this returns, so this is the one callback that waits for its
   * task.
   */
  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // A fresh waiter for each call, so separate saves never share a result.
    BundleFuture bundleWaiter = new BundleFuture();
    AppMeasurementImpl.submit(this.service, new ActivitySaveStateTask(this, activity, bundleWaiter));
    // Waits only briefly, because lifecycle callbacks run on the main thread; a null result leaves
    // outState unchanged.
    Bundle awaited = bundleWaiter.awaitBundle(50L);
    if (awaited != null) {
      outState.putAll(awaited);
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    AppMeasurementImpl.submit(this.service, new ActivityStartedTask(this, activity));
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    AppMeasurementImpl.submit(this.service, new ActivityStoppedTask(this, activity));
  }
}
