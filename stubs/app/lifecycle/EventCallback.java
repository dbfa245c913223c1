// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import android.os.Bundle;

public abstract class EventCallback {
    public abstract void onEvent(String origin, String name, Bundle params, long timestamp);

    public abstract int listenerId();
}
