/*
 * Builds a ConfigMapSignal that maps each name in a comma-separated flag to zzci.zza of that name.
 */
package ads.core;

import android.os.Build;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.zzci;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ConfigMapCallable implements Callable {

    @Override
    public final Object call() {
        Map map = new HashMap();
        String filterNames = (String) zzbe.zzc().get(ConfigFlags.FILTER_NAMES);
        // An empty or null flag, or an SDK below the configured minimum, yields an empty map.
        if (filterNames != null && !filterNames.isEmpty() && Build.VERSION.SDK_INT >= ((Integer) zzbe.zzc().get(ConfigFlags.FILTER_MIN_SDK)).intValue()) {
            // The -1 limit keeps trailing empty names, so "a,b," gives "a", "b" and "". A repeated
            // name overwrites its earlier entry.
            for (String s : filterNames.split(",", -1)) {
                map.put(s, zzci.zza(s));
            }
        }
        return new ConfigMapSignal(map);
    }
}
