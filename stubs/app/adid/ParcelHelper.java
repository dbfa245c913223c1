// Stands in for an internal type of the Google Play services ads identifier library, which is not served.
package app.adid;

import android.os.Parcel;

public final class ParcelHelper {
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
