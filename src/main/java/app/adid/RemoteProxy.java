/*
 * Provides the binder-client plumbing the proxies share. It holds the target IBinder, stamps each
 * request with the interface token and performs blocking transactions, leaving the reply for the
 * caller to read and recycle.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        // The passed descriptor is ignored; the advertising ID service descriptor is always used
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        // The token lets the receiving side check that the request targets this interface.
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    public final Parcel transact(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call two-way and blocking, so the reply is filled before the next
            // line runs.
            this.binder.transact(code, request, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before a result is
            // read.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // Runs on every path, so callers must not touch the request after transact.
            request.recycle();
        }
    }
}
