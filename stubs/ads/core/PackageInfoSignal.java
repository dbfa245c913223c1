// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import android.content.pm.PackageInfo;
import com.google.android.gms.ads.internal.util.zzg;

public class PackageInfoSignal {
    public PackageInfoSignal(Logger logger, BatteryInfo battery, PackageInfo info, zzg context) {
    }
}
