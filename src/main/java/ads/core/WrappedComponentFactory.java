package ads.core;

import ads.core.F80;
import ads.core.TA0;
import ads.core.ka0;
import ads.core.mB0;

public final class WrappedComponentFactory implements TA0 {
    public final mB0 sourceProvider;

    public WrappedComponentFactory(mB0 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object zzb() {
        return new F80((ka0) this.sourceProvider.zzb());
    }
}
