// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import d6.c0_2;

public interface S70 {
    c0_2 a(T70 target, R70 resolver, Object extra);

    Object zzd();
}
