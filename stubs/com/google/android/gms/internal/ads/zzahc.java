// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.internal.ads;

public class zzahc {
}
