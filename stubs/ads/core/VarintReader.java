// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class VarintReader {
    public void reset() {
    }

    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        return 0;
    }

    public static int getVarintLength(int firstByte) {
        return 0;
    }

    public static long readUnsignedValue(byte[] varint, int length, boolean removeLengthMask) {
        return 0;
    }
}
