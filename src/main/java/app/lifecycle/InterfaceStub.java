/*
 * Binder base class that registers itself as its own local interface and passes incoming
 * transactions to dispatchTransaction, which subclasses override.
 */
package app.lifecycle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
  public InterfaceStub(String descriptor) {
    // Lets queryLocalInterface with this descriptor return this object directly within the same
    // process.
    this.attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    throw null;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above the user range go to the system first.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags) || this.dispatchTransaction(code, data, reply, flags);
    }

    // Throws unless the caller wrote this interface's descriptor at the front of the parcel.
    data.enforceInterface(this.getInterfaceDescriptor());
    return dispatchTransaction(code, data, reply, flags);
  }
}
