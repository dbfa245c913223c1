// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import com.google.android.gms.ads.internal.util.zzg;

public class ContextProvider {
    public zzg get() {
        return null;
    }
}
