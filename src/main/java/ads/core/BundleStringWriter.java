package ads.core;

import android.os.Bundle;

public final class BundleStringWriter implements SignalWriter {
    @androidx.annotation.Nullable
    public final String value;

    public BundleStringWriter(@androidx.annotation.Nullable String value) {
        this.value = value;
    }

    @Override
    public final void write(Object sink) {
        Bundle bundle = (Bundle) sink;
        if (value != null) {
            bundle.putString("arek", value);
        }
    }
}
