// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class I3_2 {
    public int a;
    public int e;

    public boolean b(ExtractorInput input, boolean quiet) throws IOException {
        return false;
    }
}
