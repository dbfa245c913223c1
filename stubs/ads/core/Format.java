// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class Format {
    public long subsampleOffsetUs;

    public FormatBuilder toBuilder() {
        return null;
    }
}
