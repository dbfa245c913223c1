// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package com.google.android.gms.internal.measurement;

public class zzcl {
}
