// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public abstract class O3_2 {
    public void i(long position, long timeUs) {
    }

    public void g(ExtractorOutput output, TrackOutput track) {
    }

    public int d(ExtractorInput input, PositionHolder position) throws IOException {
        return 0;
    }
}
