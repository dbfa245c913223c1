// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package events;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
