package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes 1, 2 and 6 must match the remote service's method order; a wrong code calls a
 * different remote method.
 */
public final class AdIdProxy extends RemoteProxy implements AdIdService {
    public AdIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean setOptOut(boolean z) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelHelper.writeBoolean(createRequestParcel, z);
        Parcel transact = transact(2, createRequestParcel);
        boolean b = ParcelHelper.readBoolean(transact);
        // The request parcel was already recycled inside transact; only the reply is left to free.
        transact.recycle();
        return b;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel transact = transact(1, createRequestParcel());
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel transact = transact(6, createRequestParcel());
        boolean b = ParcelHelper.readBoolean(transact);
        transact.recycle();
        return b;
    }
}
