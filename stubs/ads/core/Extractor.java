// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public interface Extractor {
    void writeSample(ParsableByteArray data);

    void init(ExtractorOutput output, TrackAllocator allocator, TrackIdentifier id);
}
