// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class H1_2 {
    public long d() {
        return 0;
    }

    public long[] e() {
        return null;
    }

    public long[] f() {
        return null;
    }

    public boolean c(ParsableByteArray data, long timeUs) throws IOException {
        return false;
    }
}
