// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzbvx {
    public Bundle V;
}
