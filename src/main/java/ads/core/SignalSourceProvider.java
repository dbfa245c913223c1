package ads.core;

public final class SignalSourceProvider implements S70 {
    @j.Q_2
    public jD loadedComponent;

    @Override
    public final d6.c0_2 a(T70 target, R70 resolver, @j.Q_2 Object extra) {
        return load(target, resolver, null);
    }

    public final synchronized d6.c0_2 load(T70 target, R70 resolver, @j.Q_2 jD component) {
        if (component != null) {
            this.loadedComponent = component;
        } else {
            this.loadedComponent = (jD) resolver.a(target.b).zzh();
        }
        LB lb = this.loadedComponent.zzb();
        return lb.i(lb.j());
    }

    @Override
    public final synchronized jD zzd() {
        return this.loadedComponent;
    }
}
