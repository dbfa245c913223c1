// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzahd {
    public zzahd(List list) {
    }
}
