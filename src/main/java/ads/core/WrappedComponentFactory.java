package ads.core;

import ads.core.F80;
import ads.core.ka0;

public final class WrappedComponentFactory implements Provider {
    public final Provider sourceProvider;

    public WrappedComponentFactory(Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        return new F80((ka0) this.sourceProvider.get());
    }
}
