// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.internal.client;

public final class zzbe {
    public static Flags zzc() {
        return null;
    }

    // The fragments read flags under two names, a(..) and get(..).
    public interface Flags {
        Object a(Object flag);

        Object get(Object flag);
    }
}
