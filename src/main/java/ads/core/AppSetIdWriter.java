/*
 * Adds the app set ID and its scope to the "pii" object of a JSON signal bundle, which is fetched
 * through zzbr.zzg. Nothing is written when the ID is null or empty or when the scope is -1.
 */
package ads.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.internal.util.zzbr;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdWriter implements SignalWriter {
  @Nullable
  @VisibleForTesting
  public final String appSetId;
  @VisibleForTesting
  public final int scope;

  public AppSetIdWriter(@Nullable String appSetId, int scope) {
    this.appSetId = appSetId;
    this.scope = scope;
  }

  @Override
  public final void write(Object data) {
    JSONObject bundle = (JSONObject) data;
    if (TextUtils.isEmpty(appSetId)) {
      return;
    }
    if (scope == -1) {
      return;
    }
    try {
      JSONObject pii = zzbr.zzg(bundle, "pii");
      pii.put("pvid", appSetId);
      pii.put("pvid_s", scope);
    } catch (JSONException e) {
      // A JSONException is logged through zze.zzb and swallowed, so write never throws it, and a
      // key that was already put stays in place.
      zze.zzb("Failed putting gms core app set ID info.", e);
    }
  }
}
