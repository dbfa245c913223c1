// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import android.os.Bundle;

public final class BundleHelper {
    public static Bundle getBundle(Bundle bundle, String key) {
        return null;
    }
}
