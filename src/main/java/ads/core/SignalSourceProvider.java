package ads.core;

public final class SignalSourceProvider implements S70 {
    @androidx.annotation.Nullable
    public jD loadedComponent;

    @Override
    public final com.google.common.util.concurrent.ListenableFuture a(T70 target, R70 resolver, @androidx.annotation.Nullable Object extra) {
        return load(target, resolver, null);
    }

    public final synchronized com.google.common.util.concurrent.ListenableFuture load(T70 target, R70 resolver, @androidx.annotation.Nullable jD component) {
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
