// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class OggPageHeader {
    public int type;
    public int bodySize;

    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        return false;
    }
}
