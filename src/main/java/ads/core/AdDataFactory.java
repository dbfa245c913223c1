/*
 * Builds a new AY on every get() call from fresh values pulled from four injected providers, so
 * nothing is cached between calls. The handler and tracker providers are cast to their own types
 * and asked directly, rather than casting what a generic get() returns.
 */
package ads.core;

public final class AdDataFactory implements Provider {
    public final Provider baseProvider;
    public final Provider executorProvider;
    public final Provider handlerProvider;
    public final Provider trackerProvider;

    public AdDataFactory(Provider baseProvider, Provider executorProvider, Provider handlerProvider, Provider trackerProvider) {
        this.baseProvider = baseProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        Fb0 base = (Fb0) this.baseProvider.get();
        ListeningExecutorService executor = (ListeningExecutorService) this.executorProvider.get();
        cW handler = ((dW) this.handlerProvider).get();
        tY tracker = ((uY) this.trackerProvider).get();
        // AY takes the tracker before the handler, which is the reverse of the order they were
        // fetched in.
        return new AY(base, executor, tracker, handler);
    }
}
