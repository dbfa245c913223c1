// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public class AppMeasurementImpl extends MeasurementRuntime {
    public static IAppMeasurementService getService(AppMeasurementImpl impl) {
        return null;
    }

    public static void submit(AppMeasurementImpl impl, Runnable task) {
    }
}
