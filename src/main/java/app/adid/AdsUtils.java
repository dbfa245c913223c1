/*
 * Holds one shared backend in a volatile static field, so a reassignment is visible across
 * threads.
 */
package app.adid;

import android.annotation.TargetApi;

public final class AdsUtils {
    public static volatile AdsBackend backend = new DefaultAdsBackend();

    public static void configure(int i) {
    }

    @TargetApi(28)
    public static void initForApi28() {
    }
}
