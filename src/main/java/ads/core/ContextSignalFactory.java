/*
 * Provider that builds a new E50 on every get() from Jx.a(), ab0.b() and the a() result of the
 * context provider.
 */
package ads.core;

public final class ContextSignalFactory implements Provider {
    public final Provider contextProvider;

    public ContextSignalFactory(Provider firstIgnored, Provider secondIgnored, Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new E50(Jx.a(), ab0.b(), ((Rv) this.contextProvider).a());
    }
}
