// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import d6.c0_2;

public interface B40 {
    int getPriority();

    c0_2 zzb();
}
