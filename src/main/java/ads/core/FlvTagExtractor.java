/*
 * Parses FLV input as an Extractor. read() drives a state machine: it reads the file header once,
 * skips to each tag, reads the 11-byte tag header, and then passes the tag body to an audio, video
 * or script reader, or skips it. Readers and tracks are created lazily from the header flags, and
 * one tagData buffer is reused and grown across tags. Timestamps are rebased to start at zero
 * unless the script tag supplied a duration. A seek map is emitted once: either an index built
 * from script data or an unseekable default. init() must be called before read().
 */
package ads.core;

import java.io.IOException;
import java.util.List;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class FlvTagExtractor implements Extractor {
    /**
     * Tag header layout as read in state 3: 1 type byte, 3 size bytes, 3 plus 1 timestamp bytes,
     * and 3 skipped bytes.
     */
    private static final int FLV_TAG_HEADER_SIZE = 11;
    private static final int STATE_READING_FLV_HEADER = 1;
    private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
    public VideoTagPayloadReader videoReader;
    /**
     * Bytes to skip before the next tag header. It is the data offset minus 5 after the file
     * header, and 4 after each tag, which covers the previous-tag-size field.
     */
    public int bytesToNextTagHeader;
    public ExtractorOutput extractorOutput;
    /**
     * Used only by sniff(); its 4 bytes hold the largest single peek.
     */
    public final ParsableByteArray headerBuffer = new ParsableByteArray(4);
    /**
     * State 1 reads the file header, 2 skips ahead, 3 reads a tag header, and 4 handles the tag
     * body.
     */
    public int parserState = STATE_READING_FLV_HEADER;
    public final ScriptTagPayloadReader scriptTagPayloadReader = new ScriptTagPayloadReader();
    /**
     * Also gates script tags: once a seek map exists, later script tags fall through to the skip
     * branch.
     */
    public boolean seekMapEmitted;
    /**
     * Grown by readTagData() and shared by every tag, so a reader must finish with it before the
     * next tag is read.
     */
    public final ParsableByteArray tagData;
    /**
     * Holds the 9-byte file header; bytes 4 to 8 carry the flags and the data offset.
     */
    public final ParsableByteArray tagHeaderBuffer = new ParsableByteArray(9);
    public int tagSize;
    public long timestampUs;
    public int tagType;
    /**
     * Added to raw timestamps once the first output has been seen; it is fixed in state 4.
     */
    public long timestampOffsetUs;
    public AudioTagPayloadReader audioReader;

    /**
     * Set after the first tag whose reader returned true. Only a seek to position 0 clears it.
     */
    public boolean seenKeyframe;

    public FlvTagExtractor() {
        this.tagData = new ParsableByteArray();
    }

    // Emits a default seek map once, if none was emitted yet.
    @RequiresNonNull("extractorOutput")
    private final void ensureExtractorOutputInitialized() {
        if (!this.seekMapEmitted) {
            // Passes the same sentinel that this class compares against elsewhere to mean no
            // duration.
            this.extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L, 0L));
            this.seekMapEmitted = true;
        }
    }

    /**
     * Reads exactly tagSize bytes into tagData and returns it with limit tagSize. When the buffer
     * is too small, its capacity at least doubles. For example, capacity 100 with tagSize 150
     * gives a 200-byte array, while tagSize 300 gives 300.
     */
    public final ParsableByteArray readTagData(ExtractorInput extractorInput) throws IOException {
        if (tagSize > tagData.capacity()) {
            int size = tagData.capacity();
            tagData.reset(new byte[Math.max(size + size, tagSize)], 0);
        } else {
            tagData.setPosition(0);
        }
        tagData.setLimit(tagSize);
        extractorInput.readFully(tagData.getData(), 0, tagSize);
        return tagData;
    }

    public final ParsableByteArray fullTagHeaderBuffer = new ParsableByteArray(FLV_TAG_HEADER_SIZE);

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts from the file header and drops the timestamp base. Any other
        // position assumes the input sits at a tag header, so the existing offset is kept.
        if (position == 0L) {
            parserState = STATE_READING_FLV_HEADER;
            seenKeyframe = false;
        } else {
            parserState = 3;
        }
        // Clears any pending skip so the new state starts exactly at the given position.
        bytesToNextTagHeader = 0;
    }

    // Checks the "FLV" signature, the header flags and the first previous-tag-size field.
    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        byte[] headerData = headerBuffer.getData();
        // Each peek continues from the last one, so these reads cover bytes 0–2, 3–4 and 5–8.
        extractorInput.peekFully(headerData, 0, 3, false);
        headerBuffer.setPosition(0);
        // The first three bytes must equal the signature constant.
        if (headerBuffer.readUnsignedInt24() != 4607062) return false;
        extractorInput.peekFully(headerBuffer.getData(), 0, 2, false);
        headerBuffer.setPosition(0);
        // The masked bits of the next two bytes must all be zero.
        if ((headerBuffer.readUnsignedShort() & 250) != 0) return false;
        extractorInput.peekFully(headerBuffer.getData(), 0, 4, false);
        headerBuffer.setPosition(0);
        int dataOffset = headerBuffer.readInt();
        extractorInput.resetPeekPosition();
        // Rewinds and jumps to the data offset, so the next four bytes are the first
        // previous-tag-size field.
        extractorInput.advancePeekPosition(dataOffset, false);
        extractorInput.peekFully(headerBuffer.getData(), 0, 4, false);
        headerBuffer.setPosition(0);
        return headerBuffer.readInt() == 0;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        // Fails fast if init() has not supplied an output.
        Assertions.checkStateNotNull(extractorOutput);
        // Loops until a media or script tag is handled (returns 0) or the input ends (returns -1).
        // Skip steps and ignored tags keep looping.
        while (true) {
            switch (parserState) {
                case STATE_READING_FLV_HEADER:
                    // Passing true lets a clean end of input return false here instead of
                    // throwing.
                    if (!extractorInput.readFully(tagHeaderBuffer.getData(), 0, 9, true)) return -1;
                    tagHeaderBuffer.setPosition(0);
                    tagHeaderBuffer.skipBytes(4);
                    int flags = tagHeaderBuffer.readUnsignedByte();
                    // Bit value 1 marks video and bit value 4 marks audio.
                    boolean hasVideo = (flags & 1) != 0;
                    boolean hasAudio = (flags & 4) != 0;
                    // Readers are created only when null, so re-reading the header after a seek to
                    // 0 keeps the existing readers and tracks. Track ids equal the tag types
                    // tested in state 4.
                    if (hasAudio && audioReader == null)
                        audioReader = new AudioTagPayloadReader(extractorOutput.track(8, 1));
                    if (hasVideo && videoReader == null)
                        videoReader = new VideoTagPayloadReader(extractorOutput.track(9, 2));
                    extractorOutput.endTracks();
                    // For a data offset of 9, this gives 4, which skips the previous-tag-size
                    // field that follows the 9-byte header.
                    bytesToNextTagHeader = tagHeaderBuffer.readInt() - 5;
                    parserState = STATE_SKIPPING_TO_TAG_HEADER;
                    break;

                case STATE_SKIPPING_TO_TAG_HEADER:
                    extractorInput.skipFully(bytesToNextTagHeader);
                    bytesToNextTagHeader = 0;
                    parserState = 3;
                    break;

                case 3:
                    if (!extractorInput.readFully(fullTagHeaderBuffer.getData(), 0, FLV_TAG_HEADER_SIZE, true)) return -1;
                    fullTagHeaderBuffer.setPosition(0);
                    tagType = fullTagHeaderBuffer.readUnsignedByte();
                    tagSize = fullTagHeaderBuffer.readUnsignedInt24();
                    timestampUs = fullTagHeaderBuffer.readUnsignedInt24();
                    // The fourth byte supplies the upper 8 bits of a millisecond timestamp, and
                    // multiplying by 1000 gives microseconds. For example, bytes 00 01 F4 with 00
                    // give 500 ms, which is 500000 us.
                    timestampUs = (fullTagHeaderBuffer.readUnsignedByte() << 24 | timestampUs) * 1000L;
                    // The last 3 header bytes are not used.
                    fullTagHeaderBuffer.skipBytes(3);
                    parserState = 4;
                    break;

                case 4:
                    long resolvedTimestampUs;
                    // Before the first output, the timestamp is 0 when the script gave no
                    // duration, and the raw value otherwise. After the first output it is the
                    // offset plus the raw value.
                    if (seenKeyframe) {
                        resolvedTimestampUs = this.timestampOffsetUs + this.timestampUs;
                    } else if (scriptTagPayloadReader.getDurationUs() == -9223372036854775807L) {
                        resolvedTimestampUs = 0L;
                    } else {
                        resolvedTimestampUs = this.timestampUs;
                    }
                    boolean output = false;
                    boolean hasMedia = false;

                    // A tag type whose reader was never created, because its header flag was
                    // clear, falls through to the skip branch.
                    if (tagType == 8 && audioReader != null) {
                        ensureExtractorOutputInitialized();
                        output = audioReader.consume(readTagData(extractorInput), resolvedTimestampUs);
                        hasMedia = true;
                    } else if (tagType == 9 && videoReader != null) {
                        ensureExtractorOutputInitialized();
                        output = videoReader.consume(readTagData(extractorInput), resolvedTimestampUs);
                        hasMedia = true;
                    } else if (tagType == 18 && !seekMapEmitted) {
                        ScriptTagPayloadReader reader = this.scriptTagPayloadReader;
                        output = reader.consume(readTagData(extractorInput), resolvedTimestampUs);
                        long duration = reader.getDurationUs();
                        if (duration != -9223372036854775807L) {
                            // The index is built from the script reader's e() and f() results
                            // together with the parsed duration.
                            extractorOutput.seekMap(new IndexSeekMap(reader.e(), reader.f(), duration));
                            seekMapEmitted = true;
                        }
                        // Script tags also count as handled, so read() returns after them.
                        hasMedia = true;
                    } else {
                        extractorInput.skipFully(tagSize);
                    }

                    if (!seenKeyframe && output) {
                        seenKeyframe = true;
                        // Fixes the base at the first output. With no script duration, subtracting
                        // the first timestamp makes the output start at 0: a first tag at 2000000
                        // us gives an offset of -2000000, so a tag at 2500000 resolves to 500000.
                        // With a duration, timestamps are left as they are.
                        timestampOffsetUs = (scriptTagPayloadReader.getDurationUs() != -9223372036854775807L) ? 0L : -this.timestampUs;
                    }

                    // Skips the 4-byte previous-tag-size field that follows every tag.
                    bytesToNextTagHeader = 4;
                    parserState = STATE_SKIPPING_TO_TAG_HEADER;
                    if (hasMedia) return 0;
                    break;

                default:
                    // Reached only if parserState holds a value outside 1 to 4.
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        extractorOutput = output;
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final List getSniffFailureDetails() {
        return ImmutableList.of();
    }
}
