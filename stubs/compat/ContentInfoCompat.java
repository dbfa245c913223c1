// Stands in for an internal type of the bundled SDKs' renamed AndroidX copy, which is not served.
package compat;

import android.content.ClipData;

public class ContentInfoCompat {
    public int getSource() {
        return 0;
    }

    public ClipData getClip() {
        return null;
    }

    public int getFlags() {
        return 0;
    }
}
