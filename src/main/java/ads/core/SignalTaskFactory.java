/*
 * Builds a SignalTask on each get from a client, a feature list and a scheduled executor. Its
 * timeout is the signalTaskTimeoutMs flag value read through zzbe.zzc.
 */
package ads.core;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SignalTaskFactory implements Provider {
  public final Provider clientSupplier;
  public final Provider featureSupplier;
  public final Provider executorSupplier;

  public SignalTaskFactory(
      Provider factorySupplier,
      Provider clientSupplier,
      Provider featureSupplier,
      Provider executorSupplier) {
    this.clientSupplier = clientSupplier;
    this.featureSupplier = featureSupplier;
    this.executorSupplier = executorSupplier;
  }

  @Override
  public final Object get() {
    SignalBuilder factory = SignalFactory.create();
    ClientInfo client = (ClientInfo) clientSupplier.get();
    List features = (List) featureSupplier.get();
    ScheduledExecutorService executor = (ScheduledExecutorService) executorSupplier.get();
    // The list is matched against the string "24". When that string is present the task gets the
    // client; otherwise it gets the new SignalFactory builder. A null list throws
    // NullPointerException.
    if (features.contains("24")) {
      return new SignalTask(client, (Integer) zzbe.zzc().get(ConfigFlags.signalTaskTimeoutMs), executor);
    } else {
      return new SignalTask(factory, (Integer) zzbe.zzc().get(ConfigFlags.signalTaskTimeoutMs), executor);
    }
  }
}
