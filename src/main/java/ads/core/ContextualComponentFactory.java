package ads.core;

import ads.core.E00;
import ads.core.J10;
import ads.core.Mr;
import ads.core.Rv;
import ads.core.TA0;
import ads.core.mB0;
import ads.core.uD;

public final class ContextualComponentFactory implements TA0 {
    public final mB0 clientInfoProvider;
    public final mB0 sourceProvider;
    public final mB0 contextProvider;
    public final mB0 managerProvider;

    public ContextualComponentFactory(mB0 clientInfoProvider, mB0 sourceProvider, mB0 contextProvider, mB0 managerProvider) {
        this.clientInfoProvider = clientInfoProvider;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public final E00 zzb() {
        return new E00((J10) this.clientInfoProvider.zzb(), ((uD) this.sourceProvider).a(), ((Rv) this.contextProvider).a(), (Mr) this.managerProvider.zzb());
    }
}
