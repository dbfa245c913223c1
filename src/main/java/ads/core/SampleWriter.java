/*
 * Emits each consumed section payload as one sample on a track that init creates and announces
 * with a format holding only the given MIME type. Timestamps come from the TimestampAdjuster
 * passed to init, so init must run before consume.
 */
package ads.core;

public final class SampleWriter implements SectionPayloadReader {
  public Format format;
  public TrackOutput trackOutput;
  public TimestampAdjuster timestampAdjuster;

  public SampleWriter(String sampleMimeType) {
    FormatBuilder builder = new FormatBuilder();
    builder.setSampleMimeType(sampleMimeType);
    format = builder.build();
  }

  @Override
  public final void consume(ParsableByteArray sampleData) {
    Assertions.checkNotNull(timestampAdjuster);
    long sampleTimestampUs = timestampAdjuster.getLastAdjustedTimestampUs();
    long subsampleOffsetUs = timestampAdjuster.getTimestampOffsetUs();
    // While either value equals -9223372036854775807, the payload is dropped rather than written
    // or buffered.
    if (sampleTimestampUs != -9223372036854775807L && subsampleOffsetUs != -9223372036854775807L) {
      // The format is rebuilt and resent only when the timestamp offset changes, not for every
      // sample.
      if (subsampleOffsetUs != format.subsampleOffsetUs) {
        FormatBuilder builder = format.toBuilder();
        builder.setSubsampleOffsetUs(subsampleOffsetUs);
        format = builder.build();
        trackOutput.format(format);
      }
      int sampleSize = sampleData.bytesLeft();
      trackOutput.sampleData(sampleData, sampleSize);
      // Each sample is the whole remaining payload, timed at the adjusted timestamp with flags 1.
      trackOutput.sampleMetadata(sampleTimestampUs, 1, sampleSize, 0, null);
    }
  }

  @Override
  public final void init(
      TimestampAdjuster timestampAdjuster,
      ExtractorOutput extractorOutput,
      TrackIdentifier trackIdentifier) {
    this.timestampAdjuster = timestampAdjuster;
    // A new ID is generated before getId is called, and the track is requested with type 5 and
    // given the initial format at once.
    trackIdentifier.generateNewId();
    trackOutput = extractorOutput.track(trackIdentifier.getId(), 5);
    trackOutput.format(format);
  }
}
