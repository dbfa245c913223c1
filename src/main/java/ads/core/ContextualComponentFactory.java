/*
 * Builds a new E00 on each get() call from four providers. The client info and manager values come
 * through the generic get() and are then cast. The source and context providers are instead cast
 * to their concrete types uD and Rv and queried through a().
 */
package ads.core;

public final class ContextualComponentFactory implements Provider {
    public final Provider clientInfoProvider;
    public final Provider sourceProvider;
    public final Provider contextProvider;
    public final Provider managerProvider;

    public ContextualComponentFactory(Provider clientInfoProvider, Provider sourceProvider, Provider contextProvider, Provider managerProvider) {
        this.clientInfoProvider = clientInfoProvider;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public final E00 get() {
        return new E00((J10) this.clientInfoProvider.get(), ((uD) this.sourceProvider).a(), ((Rv) this.contextProvider).a(), (Mr) this.managerProvider.get());
    }
}
