// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public interface TrackOutput {
    void format(Format format);

    void sampleData(ParsableByteArray data, int length);

    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException;

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
