package ads.core;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.zzv;

import java.util.Set;
import java.util.concurrent.Callable;

import ads.core.B40;
import ads.core.H30;
import ads.core.Mm0;

public final class WebViewInfoProvider implements B40 {
    @j.Q_2
    public static String cachedValue;
    public final Set adFormats;
    public final Context context;
    public final Mm0 executor;

    public WebViewInfoProvider(Mm0 executor, Context context, Set adFormats) {
        this.executor = executor;
        this.context = context;
        this.adFormats = adFormats;
    }

    @Override
    public final int zza() {
        return 27;
    }

    @Override
    public final d6.c0_2 zzb() {
        Callable task =
                () -> {
                    if (((Boolean) zzbe.zzc().get(ConfigFlags.webViewSignalEnabled)).booleanValue()) {
                        if (((Boolean) zzbe.zzc().get(ConfigFlags.webViewSignalForAllFormats)).booleanValue()
                                || this.adFormats.contains("rewarded")
                                || this.adFormats.contains("interstitial")
                                || this.adFormats.contains("native")
                                || this.adFormats.contains("banner")) {
                            if (((Boolean) zzbe.zzc().get(ConfigFlags.webViewSignalCached)).booleanValue()) {
                                if (cachedValue == null) {
                                    cachedValue = zzv.zzB().zzf(this.context);
                                }
                                return new H30(cachedValue);
                            }
                            Context context = this.context;
                            return new H30(zzv.zzB().zzf(context));
                        }
                    }
                    return new H30(null);
                };
        return this.executor.i2(task);
    }
}
