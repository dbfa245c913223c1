// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.internal.util;

public final class zzci {
    public static Object zza(String name) {
        return null;
    }
}
