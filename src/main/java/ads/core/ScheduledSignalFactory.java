/*
 * Builds a K30 on each get() from either a signal source or client info, plus a timeout and a
 * scheduler. If the feature list contains the string "35", the client info is used; otherwise the
 * signal source is. All four providers are queried on every call. The timeout flag is also read on
 * every call, so config changes apply to later instances.
 */
package ads.core;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledSignalFactory implements Provider {
    public final Provider clientInfoProvider;
    public final Provider signalSourceProvider;
    public final Provider featureListProvider;
    public final Provider schedulerProvider;

    /**
     * Takes the signal source first and the client info second, which is the reverse of the field
     * declaration order.
     */
    public ScheduledSignalFactory(Provider signalSourceProvider, Provider clientInfoProvider, Provider featureListProvider, Provider schedulerProvider) {
        this.signalSourceProvider = signalSourceProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.featureListProvider = featureListProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        q40 signalSource = ((s40) this.signalSourceProvider).get();
        J10 clientInfo = (J10) this.clientInfoProvider.get();
        List list = (List) this.featureListProvider.get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.schedulerProvider.get();
        if (list.contains("35")) {
            return new K30(clientInfo, ((Integer) zzbe.zzc().get(ConfigFlags.scheduledSignalTimeoutMs)).intValue(), scheduledExecutorService);
        }
        return new K30(signalSource, ((Integer) zzbe.zzc().get(ConfigFlags.scheduledSignalTimeoutMs)).intValue(), scheduledExecutorService);
    }
}
