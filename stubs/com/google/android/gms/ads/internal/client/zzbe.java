// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.internal.client;

public final class zzbe {
    public static Flags zzc() {
        return null;
    }

    public interface Flags {
        Object get(Object flag);
    }
}
