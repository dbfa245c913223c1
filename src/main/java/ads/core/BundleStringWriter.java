/*
 * Writes its string into a Bundle sink under a fixed key, and writes nothing when the string is
 * null.
 */
package ads.core;

import android.os.Bundle;
import androidx.annotation.Nullable;

public final class BundleStringWriter implements SignalWriter {
    @Nullable
    public final String value;

    public BundleStringWriter(@Nullable String value) {
        this.value = value;
    }

    @Override
    public final void write(Object sink) {
        // The sink must be a Bundle; any other object throws ClassCastException.
        Bundle bundle = (Bundle) sink;
        if (value != null) {
            bundle.putString("arek", value);
        }
    }
}
