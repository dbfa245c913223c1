// Stands in for an internal type of the bundled SDKs' renamed AndroidX copy, which is not served.
package compat;

import android.view.View;

public interface OnReceiveContentListener {
    ContentInfoCompat onReceive(View view, ContentInfoCompat content);
}
