// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface S70 {
    ListenableFuture a(T70 target, R70 resolver, Object extra);

    Object zzd();
}
