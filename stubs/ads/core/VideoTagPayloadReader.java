// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class VideoTagPayloadReader {
    public VideoTagPayloadReader(TrackOutput output) {
    }

    public boolean consume(ParsableByteArray data, long timeUs) throws IOException {
        return false;
    }
}
