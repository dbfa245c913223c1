/*
 * A Parcelable.Creator that rebuilds a zzahd by reading a list from the parcel with zzahc's class
 * loader and wrapping it.
 */
package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzahc;
import com.google.android.gms.internal.ads.zzahd;

import java.util.ArrayList;

public final class ParcelListCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList list = new ArrayList();
        parcel.readList(list, zzahc.class.getClassLoader());
        return new zzahd(list);
    }

    @Override
    public final Object[] newArray(int size) {
        // The slots of the new array start as null.
        return new zzahd[size];
    }
}
