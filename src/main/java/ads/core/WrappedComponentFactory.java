/*
 * Provider that wraps the source provider's ka0 value in a new F80 on each get().
 */
package ads.core;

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
