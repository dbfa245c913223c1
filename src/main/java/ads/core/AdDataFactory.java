package ads.core;

import ads.core.AY;
import ads.core.Fb0;
import ads.core.Mm0;
import ads.core.TA0;
import ads.core.cW;
import ads.core.dW;
import ads.core.mB0;
import ads.core.tY;
import ads.core.uY;

public final class AdDataFactory implements TA0 {
    public final mB0 baseProvider;
    public final mB0 executorProvider;
    public final mB0 handlerProvider;
    public final mB0 trackerProvider;

    public AdDataFactory(mB0 baseProvider, mB0 executorProvider, mB0 handlerProvider, mB0 trackerProvider) {
        this.baseProvider = baseProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object zzb() {
        Fb0 base = (Fb0) this.baseProvider.zzb();
        Mm0 executor = (Mm0) this.executorProvider.zzb();
        cW handler = ((dW) this.handlerProvider).zzb();
        tY tracker = ((uY) this.trackerProvider).zzb();
        return new AY(base, executor, tracker, handler);
    }
}
