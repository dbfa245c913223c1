/*
 * Writes debug messages to the Android log under the isoparser tag, each prefixed with the origin
 * string and a colon.
 */
package ads.core;

import android.util.Log;

import ads.core.LA0;

public final class IsoparserLogger extends LA0 {
    public final String origin;

    public IsoparserLogger(String str) {
        this.origin = str;
    }

    @Override
    public final void logDebug(String str) {
        String message = this.origin + ":" + str;
        Log.d("isoparser", message);
    }
}
