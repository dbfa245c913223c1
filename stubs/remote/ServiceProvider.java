// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package remote;

import android.os.Bundle;
import android.os.RemoteException;

import app.wrapping.WrappedObject;

public final class ServiceProvider {
    public static Service getService(Object runtime) {
        return null;
    }

    public interface Service {
        void onActivityCreated(WrappedObject activity, Bundle extras, long ticks) throws RemoteException;

        void onActivityPaused(WrappedObject activity, long ticks) throws RemoteException;

        void onActivityResumed(WrappedObject activity, long ticks) throws RemoteException;

        void onActivityStarted(WrappedObject activity, long ticks) throws RemoteException;

        void onActivityStopped(WrappedObject activity, long ticks) throws RemoteException;
    }
}
