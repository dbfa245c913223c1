/*
 * Signal provider with priority 27. On the given executor it produces a WebViewInfoSignal that
 * holds either the value from zzv.zzB().zzf(context) or null. Each run reads three config flags: a
 * main switch, an override for all formats (without it, one of four named formats must be
 * present), and whether to cache the value in a static field that all instances share.
 */
package ads.core;

import android.content.Context;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.zzv;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;
import java.util.concurrent.Callable;

public final class WebViewInfoProvider implements SignalProvider {
    @Nullable
    public static String cachedValue;
    public final Set adFormats;
    public final Context context;
    public final ListeningExecutorService executor;

    public WebViewInfoProvider(ListeningExecutorService executor, Context context, Set adFormats) {
        this.executor = executor;
        this.context = context;
        this.adFormats = adFormats;
    }

    @Override
    public final int getPriority() {
        return 27;
    }

    @Override
    public final ListenableFuture getSignal() {
        Callable task =
                () -> {
                    if (((Boolean) zzbe.zzc().get(ConfigFlags.webViewSignalEnabled)).booleanValue()) {
                        if (((Boolean) zzbe.zzc().get(ConfigFlags.webViewSignalForAllFormats)).booleanValue()
                                || this.adFormats.contains("rewarded")
                                || this.adFormats.contains("interstitial")
                                || this.adFormats.contains("native")
                                || this.adFormats.contains("banner")) {
                            if (((Boolean) zzbe.zzc().get(ConfigFlags.webViewSignalCached)).booleanValue()) {
                                // The first task to reach this point fills the static cache. Every
                                // instance then reuses it while the cache flag stays on.
                                if (cachedValue == null) {
                                    cachedValue = zzv.zzB().zzf(this.context);
                                }
                                return new WebViewInfoSignal(cachedValue);
                            }
                            return new WebViewInfoSignal(zzv.zzB().zzf(this.context));
                        }
                    }
                    // Reached when the main switch is off, or when no listed format applies and
                    // the override is off.
                    return new WebViewInfoSignal(null);
                };
        // The flags are read only when the task runs on the executor, not when getSignal() is
        // called.
        return this.executor.submit(task);
    }
}
