// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class FormatBuilder {
    public FormatBuilder setSampleMimeType(String mimeType) {
        return this;
    }

    public FormatBuilder setSubsampleOffsetUs(long offsetUs) {
        return this;
    }

    public FormatBuilder setWidth(int width) {
        return this;
    }

    public FormatBuilder setHeight(int height) {
        return this;
    }

    public FormatBuilder setMimeType(String mimeType) {
        return this;
    }

    public Format build() {
        return null;
    }
}
