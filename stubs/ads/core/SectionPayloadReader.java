// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public interface SectionPayloadReader {
    void consume(ParsableByteArray data);

    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdentifier id);
}
