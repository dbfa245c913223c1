// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ServiceProvider {
    public static Service getService(Object runtime) {
        return null;
    }

    public interface Service {
        void onActivityCreated(IObjectWrapper activity, Bundle extras, long ticks) throws RemoteException;

        void onActivityPaused(IObjectWrapper activity, long ticks) throws RemoteException;

        void onActivityResumed(IObjectWrapper activity, long ticks) throws RemoteException;

        void onActivityStarted(IObjectWrapper activity, long ticks) throws RemoteException;

        void onActivityStopped(IObjectWrapper activity, long ticks) throws RemoteException;
    }
}
