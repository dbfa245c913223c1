package ads.core;

import ads.core.F40;
import ads.core.Rv;
import ads.core.TA0;
import ads.core.ab0;
import ads.core.ac0;
import ads.core.bP;
import ads.core.iB0;
import ads.core.mB0;

public final class SignalSetFactory implements TA0 {
    public final mB0 contextProvider;
    public final mB0 setProvider;
    public final mB0 configProvider;
    public final mB0 monitorProvider;

    public SignalSetFactory(mB0 contextProvider, mB0 ignoredProvider, mB0 setProvider, mB0 configProvider, mB0 monitorProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.configProvider = configProvider;
        this.monitorProvider = monitorProvider;
    }

    @Override
    public final F40 zzb() {
        return new F40(((Rv) this.contextProvider).a(), ab0.b(), ((iB0) this.setProvider).zzb(), (ac0) this.configProvider.zzb(), (bP) this.monitorProvider.zzb());
    }
}
