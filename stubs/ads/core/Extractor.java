// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;
import java.util.List;

public interface Extractor {
    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input) throws IOException;

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void init(ExtractorOutput output);

    Extractor getUnderlyingImplementation();

    List getSniffFailureDetails();
}
