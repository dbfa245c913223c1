// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class F1_2 {
    public F1_2(TrackOutput output) {
    }

    public boolean c(ParsableByteArray data, long timeUs) throws IOException {
        return false;
    }
}
