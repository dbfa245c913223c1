// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.internal.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzbr {
    public static JSONObject zzg(JSONObject object, String key) throws JSONException {
        return null;
    }
}
