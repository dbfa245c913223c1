package ads.core;

import ads.core.E50;
import ads.core.Jx;
import ads.core.Rv;
import ads.core.TA0;
import ads.core.ab0;
import ads.core.mB0;

public final class ContextSignalFactory implements TA0 {
    public final mB0 contextProvider;

    public ContextSignalFactory(mB0 firstIgnored, mB0 secondIgnored, mB0 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object zzb() {
        return new E50(Jx.a(), ab0.b(), ((Rv) this.contextProvider).a());
    }
}
