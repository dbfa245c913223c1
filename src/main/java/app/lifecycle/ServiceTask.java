/*
 * Base Runnable for work on a MeasurementRuntime: run skips execute when the runtime is disabled,
 * reports any exception through reportFailure, and calls onSkipped whenever the work is skipped or
 * fails.
 */
package app.lifecycle;

import android.os.RemoteException;

public abstract class ServiceTask implements Runnable {
  public final MeasurementRuntime owner;
  public final long startTime;
  public final long startTicks;
  public final boolean requiresConnection;

  public ServiceTask(MeasurementRuntime owner, boolean requiresConnection) {
    this.owner = owner;
    // Both times are read here, so they mark when the task was created, not when it runs.
    this.startTime = owner.clock.currentTimeMillis();
    this.startTicks = owner.clock.nanoTime();
    this.requiresConnection = requiresConnection;
  }

  public void onSkipped() {}

  public abstract void execute() throws RemoteException;

  @Override
  public final void run() {
    if (MeasurementRuntime.isDisabled(owner)) {
      onSkipped();
      return;
    }
    try {
      execute();
    } catch (Exception e) {
      MeasurementRuntime.reportFailure(owner, e, false, requiresConnection);
      onSkipped();
    }
  }
}
