// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public interface ElementOutput {
    void endMasterElement(int id) throws IOException;

    void integerElement(int id, long value) throws IOException;

    void stringElement(int id, String value) throws IOException;

    void startMasterElement(int id, long contentPosition, long contentSize) throws IOException;

    void binaryElement(int id, int size, ExtractorInput input) throws IOException;

    void floatElement(int id, double value) throws IOException;
}
