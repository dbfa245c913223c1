/*
 * Runnable that reports the given throwable under a label for source registration and click-URL
 * pinging, then notifies the owner. A config flag chooses between an unsampled and a sampled
 * reporter, and the chosen one is rebuilt and stored on owner.c before each use.
 */
package ads.core;

import com.google.android.gms.ads.internal.client.zzbe;

public final class AttributionErrorReporter implements Runnable {
    public final Iy owner;
    public final Throwable error;

    public AttributionErrorReporter(Iy owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        if (((Boolean) zzbe.zzc().get(ConfigFlags.attributionReportingUnsampled)).booleanValue()) {
            owner.c.i = ErrorReporter.e(Jy.a(owner.c));
            owner.c.i.report(error, "AttributionReporting.registerSourceAndPingClickUrl");
        } else {
            owner.c.h = ErrorReporter.c(Jy.a(owner.c));
            owner.c.h.report(error, "AttributionReportingSampled.registerSourceAndPingClickUrl");
        }
        // Runs after either branch, so the owner is notified whichever reporter handled the error.
        owner.a.c(owner.b, null);
    }
}
