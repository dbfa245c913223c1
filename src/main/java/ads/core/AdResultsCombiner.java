/*
 * Builds one AdResponseResult from three futures for the ad request. When the httpResponseTiming
 * flag is on and the request has a bundle V, it first writes the current time into that bundle
 * under the HTTP_RESPONSE_READY key. It then waits on the response, JSON and extras futures in
 * that order.
 */
package ads.core;

import android.os.BaseBundle;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzbvx;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdResultsCombiner implements Callable {
    public final zzbvx request;
    public final ListenableFuture responseFuture;
    public final ListenableFuture jsonFuture;
    public final ListenableFuture extrasFuture;

    public AdResultsCombiner(zzbvx request, ListenableFuture responseFuture, ListenableFuture jsonFuture, ListenableFuture extrasFuture) {
        this.request = request;
        this.responseFuture = responseFuture;
        this.jsonFuture = jsonFuture;
        this.extrasFuture = extrasFuture;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        if (((Boolean) zzbe.zzc().get(ConfigFlags.httpResponseTiming)).booleanValue()) {
            BaseBundle bundle = this.request.V;
            // A request without a bundle skips the timestamp instead of failing.
            if (bundle != null) {
                bundle.putLong(LatencyEvent.HTTP_RESPONSE_READY.key(), zzv.zzC().a());
            }
        }
        // Each get() blocks until its future is done. If any input failed, ExecutionException is
        // thrown and no result is built.
        return new AdResponseResult((AdServerResponse) this.responseFuture.get(), (JSONObject) this.jsonFuture.get(), (AdResponseExtras) this.extrasFuture.get());
    }
}
