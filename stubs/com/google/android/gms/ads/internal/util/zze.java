// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static void zza(String message) {
    }

    public static void zzb(String message, Throwable t) {
    }
}
