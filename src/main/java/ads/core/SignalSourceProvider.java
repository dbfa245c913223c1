/*
 * Resolves and stores a jD component, then returns the future made from its zzb() result. load()
 * takes a supplied component, or builds one through the resolver for target.b. Both load() and
 * zzd() lock the instance, so zzd() sees the component from the latest completed load.
 */
package ads.core;

import androidx.annotation.Nullable;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalSourceProvider implements S70 {
    @Nullable
    public jD loadedComponent;

    @Override
    public final ListenableFuture a(T70 target, R70 resolver, @Nullable Object extra) {
        // Passes null, so this path always resolves a fresh component through the resolver.
        return load(target, resolver, null);
    }

    public final synchronized ListenableFuture load(T70 target, R70 resolver, @Nullable jD component) {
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
