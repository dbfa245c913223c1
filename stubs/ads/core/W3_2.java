// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;

public interface W3_2 {
    int zza();

    long zzb(int index);

    List a(long timeUs);
}
