package ads.core;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import ads.core.J10;
import ads.core.K30;
import ads.core.TA0;
import ads.core.Wf;
import ads.core.mB0;
import ads.core.q40;
import ads.core.s40;

public final class ScheduledSignalFactory implements TA0 {
    public final mB0 clientInfoProvider;
    public final mB0 signalSourceProvider;
    public final mB0 featureListProvider;
    public final mB0 schedulerProvider;

    public ScheduledSignalFactory(mB0 signalSourceProvider, mB0 clientInfoProvider, mB0 featureListProvider, mB0 schedulerProvider) {
        this.signalSourceProvider = signalSourceProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.featureListProvider = featureListProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object zzb() {
        q40 signalSource = ((s40) this.signalSourceProvider).zzb();
        J10 clientInfo = (J10) this.clientInfoProvider.zzb();
        List list = (List) this.featureListProvider.zzb();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.schedulerProvider.zzb();
        if (list.contains("35")) {
            return new K30(clientInfo, ((Integer) zzbe.zzc().a(Wf.Ob)).intValue(), scheduledExecutorService);
        }
        return new K30(signalSource, ((Integer) zzbe.zzc().a(Wf.Ob)).intValue(), scheduledExecutorService);
    }
}
