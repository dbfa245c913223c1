// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class zzv {
    public static Clock zzC() {
        return null;
    }

    public static ForegroundMonitor zzb() {
        return null;
    }

    public static WebViewInfo zzB() {
        return null;
    }

    public interface Clock {
        long a();
    }

    public interface ForegroundMonitor {
        void addListener(Object listener);
    }

    public interface WebViewInfo {
        String zzf(Context context);
    }
}
