/*
 * Turns a raw IBinder into an AdIdService, reusing the object directly when it lives in this
 * process.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdIdStub extends RemoteStub implements AdIdService {
    public static AdIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdIdService) {
            return (AdIdService) queryLocalInterface;
        }
        // A remote binder has no local interface, so its calls go through parcels.
        return new AdIdProxy(iBinder);
    }
}
