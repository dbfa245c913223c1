// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class ScriptTagPayloadReader {
    public long getDurationUs() {
        return 0;
    }

    public long[] e() {
        return null;
    }

    public long[] f() {
        return null;
    }

    public boolean consume(ParsableByteArray data, long timeUs) throws IOException {
        return false;
    }
}
