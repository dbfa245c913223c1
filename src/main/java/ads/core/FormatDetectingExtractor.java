/*
 * Identifies the codec of an Ogg stream from its first page and hands all further reading and
 * seeking to a matching FLAC, Vorbis or Opus StreamReader. Detection runs in sniff(), or lazily on
 * the first read(). That first read() also creates a single track and initialises the reader
 * exactly once. seek() does nothing until a reader exists.
 */
package ads.core;

import java.io.IOException;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class FormatDetectingExtractor implements Extractor {
    public StreamReader streamReader;
    public ExtractorOutput extractorOutput;

    public boolean streamReaderInitialized;

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        try {
            // Only ParserException is turned into false; other IOExceptions still propagate.
            return detectStreamReader(extractorInput);
        } catch (ParserException e) {
            return false;
        }
    }

    @EnsuresNonNullIf(expression = "streamReader", result = true)
    public final boolean detectStreamReader(ExtractorInput extractorInput) throws IOException {
        OggPageHeader header = new OggPageHeader();
        // The page header must populate and its type must have the 2 bit set; otherwise no reader
        // is chosen.
        boolean matchesHeader = header.populate(extractorInput, true) && (header.type & 2) == 2;
        if (!matchesHeader) {
            return false;
        } else {
            // At most 8 body bytes are peeked. A shorter body limits the checks: a 4-byte body,
            // for example, fails the FLAC test's 5-byte minimum.
            int min = Math.min(header.bodySize, 8);
            ParsableByteArray buffer = new ParsableByteArray(min);
            extractorInput.peekFully(buffer.getData(), 0, min);
            buffer.setPosition(0);
            // FLAC is tried first. Vorbis and then Opus each re-read the same buffer from position
            // 0.
            if (buffer.bytesLeft() >= 5 && buffer.readUnsignedByte() == 127 && buffer.readUnsignedInt() == 1179402563L) {
                streamReader = new FlacReader();
            } else {
                buffer.setPosition(0);
                boolean matched;
                try {
                    // A Vorbis check that throws counts as no match, so Opus is still tried.
                    matched = VorbisUtil.verifyVorbisHeaderCapturePattern(1, buffer, true);
                } catch (ParserException e) {
                    matched = false;
                }
                if (matched) {
                    streamReader = new VorbisReader();
                } else {
                    buffer.setPosition(0);
                    if (OpusReader.verifyBitstreamType(buffer)) {
                        streamReader = new OpusReader();
                    } else {
                        // If no format matches, the method returns false and streamReader is left
                        // unchanged.
                        return false;
                    }
                }
            }
        }
        return true;
    }


    @Override
    public final void seek(long position, long timeUs) {
        StreamReader reader = this.streamReader;
        if (reader != null) {
            reader.seek(position, timeUs);
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        Assertions.checkStateNotNull(extractorOutput);

        if (streamReader == null) {
            if (!detectStreamReader(extractorInput)) {
                throw ParserException.create("Failed to determine bitstream type", null);
            }
            // Detection peeked ahead, so the peek position is rewound before the reader starts
            // reading.
            extractorInput.resetPeekPosition();
        }

        // Runs once: a single track with id 0 is created, tracks are ended, and the reader is
        // bound to them.
        if (!streamReaderInitialized) {
            TrackOutput track = extractorOutput.track(0, 1);
            extractorOutput.endTracks();
            streamReader.init(extractorOutput, track);
            streamReaderInitialized = true;
        }

        return streamReader.read(extractorInput, positionHolder);
    }


    @Override
    public final void init(ExtractorOutput output) {
        this.extractorOutput = output;
    }

    @Override
    public final List getSniffFailureDetails() {
        return ImmutableList.of();
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }
}
