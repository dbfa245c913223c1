/*
 * Client-side binder proxy for the advertising-ID service. Each method builds a request parcel
 * through RemoteProxy and sends it with a fixed transaction code: 1 for the ID, 2 for opt-out and
 * 6 for the tracking-limit flag. It then reads one result from the reply in the order the service
 * writes it and recycles the reply, which transact leaves to the caller.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdProxy extends RemoteProxy implements AdIdService {
    public AdIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean setOptOut(boolean optOut) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelHelper.writeBoolean(request, optOut);
        Parcel reply = transact(2, request);
        boolean result = ParcelHelper.readBoolean(reply);
        // transact has already recycled the request, so only the reply is returned to the pool
        // here.
        reply.recycle();
        return result;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel reply = transact(1, createRequestParcel());
        String advertisingId = reply.readString();
        reply.recycle();
        return advertisingId;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel reply = transact(6, createRequestParcel());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
