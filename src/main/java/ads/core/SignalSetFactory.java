/*
 * Builds a new F40 on each get() from the context provider's a(), ab0.b(), the set provider's
 * typed get(), and the values of the config and monitor providers.
 */
package ads.core;

public final class SignalSetFactory implements Provider {
    public final Provider contextProvider;
    public final Provider setProvider;
    public final Provider configProvider;
    public final Provider monitorProvider;

    public SignalSetFactory(Provider contextProvider, Provider ignoredProvider, Provider setProvider, Provider configProvider, Provider monitorProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.configProvider = configProvider;
        this.monitorProvider = monitorProvider;
    }

    @Override
    public final F40 get() {
        return new F40(((Rv) this.contextProvider).a(), ab0.b(), ((iB0) this.setProvider).get(), (ac0) this.configProvider.get(), (bP) this.monitorProvider.get());
    }
}
