package ads.core;

public final class SampleWriter implements Extractor {
  public MediaFormat format;
  public TrackOutput trackOutput;
  public ExtractorOutput output;

  public SampleWriter(String sampleMimeType) {
    FormatBuilder builder = new FormatBuilder();
    builder.setSampleMimeType(sampleMimeType);
    format = builder.build();
  }

  @Override
  public final void writeSample(ParsableByteArray sampleData) {
    Assertions.checkNotNull(output);
    long sampleDurationUs = output.getStartTimeUs();
    long sampleSizeBytes = output.getEndTimeUs();
    // Samples are dropped while either time equals Long.MIN_VALUE + 1.
    if (sampleDurationUs != -9223372036854775807L && sampleSizeBytes != -9223372036854775807L) {
      // The format is rebuilt and resent only when the end-time value changes, not for every
      // sample.
      if (sampleSizeBytes != format.subsampleOffsetUs) {
        FormatBuilder builder = format.toBuilder();
        builder.setSubsampleOffsetUs(sampleSizeBytes);
        format = builder.build();
        trackOutput.format(format);
      }
      int footerLengthBytes = sampleData.bytesLeft();
      trackOutput.sampleData(sampleData, footerLengthBytes);
      // Each sample is the whole remaining payload, timed at the start value with flags 1.
      trackOutput.sampleMetadata(sampleDurationUs, 1, footerLengthBytes, 0, null);
    }
  }

  @Override
  public final void init(
      ExtractorOutput extractorOutput,
      TrackAllocator allocator,
      TrackIdentifier trackIdentifier) {
    output = extractorOutput;
    // A new ID is generated before the track is allocated with type 5. The initial format is sent
    // right away.
    trackIdentifier.generateNewId();
    trackOutput = allocator.track(trackIdentifier.getId(), 5);
    trackOutput.format(format);
  }
}
