// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import com.google.android.gms.common.util.Clock;

public class MeasurementRuntime {
    public Clock clock;

    public static boolean isDisabled(MeasurementRuntime runtime) {
        return false;
    }

    public static void reportFailure(MeasurementRuntime runtime, Exception e, boolean a, boolean requiresConnection) {
    }

    public static Object getInstance(MeasurementRuntime runtime) {
        return null;
    }
}
