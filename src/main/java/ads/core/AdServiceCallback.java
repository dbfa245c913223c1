/*
 * Binder-style callback with one notification that may throw RemoteException.
 */
package ads.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceCallback extends IInterface {
    void notifyCallback() throws RemoteException;
}
