/*
 * Declares the three advertising-ID calls the binder interface exposes, each able to fail with
 * RemoteException.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService extends IInterface {
    boolean setOptOut(boolean optOut) throws RemoteException;

    String getAdvertisingId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;
}
