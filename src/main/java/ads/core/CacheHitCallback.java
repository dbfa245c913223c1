/*
 * Logs whether a cache-hit notification succeeded or failed. The success result is cast to Void
 * and otherwise ignored, and the failure cause is not logged.
 */
package ads.core;

import com.google.android.gms.ads.internal.util.zze;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CacheHitCallback implements ResultCallback {
  public CacheHitCallback(CacheHitSource source) {
  }

  @Override
  public final void onSuccess(@NullableDecl Object result) {
    Void ignore = (Void) result;
    zze.zza("Notification of cache hit successful.");
  }

  @Override
  public final void onFailure(Throwable t) {
    zze.zza("Notification of cache hit failed.");
  }
}
