package ads.core;

import android.os.Bundle;

public final class BundleStringWriter implements SignalWriter {
    @annotation.NullableAnnotation
    public final String value;

    public BundleStringWriter(@annotation.NullableAnnotation String value) {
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
