// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public abstract class StreamReader {
    public void seek(long position, long timeUs) {
    }

    public void init(ExtractorOutput output, TrackOutput track) {
    }

    public int read(ExtractorInput input, PositionHolder position) throws IOException {
        return 0;
    }
}
