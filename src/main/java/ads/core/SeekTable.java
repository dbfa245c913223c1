/*
 * Indexes keyframe samples and uses the index to seek and to pass sample data to a TrackOutput.
 * While scanning, appendSample runs once per sample and stores the timestamp and sample number of
 * each keyframe in growing arrays. trimToSize then cuts the arrays to the filled entries.
 * getSeekPoints and seekToTime map a time onto that index. For reading, setFrame starts a frame
 * and readSample repeats until it returns true.
 */
package ads.core;

import java.io.IOException;
import java.util.Arrays;

public final class SeekTable {
    private static final int FRAME_TYPE_IFRAME = 1667497984;
    private static final int FRAME_TYPE_WHOLE_PACKET = 1651965952;
    private static final int FRAME_TYPE_CRYPTO_PROPERTIES = 1650720768;

    public final int secondaryTag;
    public final int primaryTag;
    public final int sampleCount;
    public final long totalDuration;
    public final TrackOutput dataSource;

    public long firstTimestamp;
    public long[] timestamps;
    public int[] sampleIndices;
    public int sampleCounter;
    public int entryCount;
    public int currentSample;
    public int frameSize;
    public int bytesRemaining;

    /**
     * Puts the tens digit plus 48 in the low byte and the ones digit plus 48 in the second byte,
     * ORed with type. For streamId 12 that gives 49 | (50 << 8) | type.
     */
    public static int encodeTag(int streamId, int type) {
        return ((streamId / 10 + 48) | type) | (((streamId % 10) + 48) << 8);
    }

    public SeekTable(int streamId, int drm_type, long duration, int sample_count, TrackOutput datasource) {
        this.totalDuration = duration;
        this.sampleCount = sample_count;
        this.dataSource = datasource;

        // drm_type 1 picks FRAME_TYPE_WHOLE_PACKET and no secondary tag (-1). Any other value
        // picks FRAME_TYPE_IFRAME, plus FRAME_TYPE_CRYPTO_PROPERTIES as the secondary tag.
        this.primaryTag = encodeTag(streamId,
          drm_type != 1 ?
            FRAME_TYPE_IFRAME:
            FRAME_TYPE_WHOLE_PACKET
        );

        this.secondaryTag =
                drm_type != 1 ?
                encodeTag(streamId, FRAME_TYPE_CRYPTO_PROPERTIES):
                -1;

        this.firstTimestamp = -1;
        this.timestamps = new long[512];
        this.sampleIndices = new int[512];
    }

    public final SeekPointResult getSeekPoints(long time) {
        // An empty index returns a single point at time 0 and firstTimestamp.
        if (this.entryCount == 0) {
            SeekPoint sp = new SeekPoint(0, this.firstTimestamp);
            return new SeekPointResult(sp, sp);
        } else {
            // Dividing by one sample's duration gives a sample number. For example, a duration of
            // 10,000,000 over 250 samples gives 40,000 per sample, so time 1,000,000 is sample 25.
            int sampleId = (int)(time / this.sampleToTime(1));
            int idx = CodecUtil.binarySearchFloor(this.sampleIndices, sampleId, true, true);
            if (this.sampleIndices[idx] == sampleId) {
                SeekPoint sp = this.getSeekPoint(idx);
                return new SeekPointResult(sp, sp);
            } else {
                SeekPoint spa = this.getSeekPoint(idx);
                // The bound is the array length, which equals entryCount once trimToSize has run.
                return idx + 1 < this.timestamps.length
                        ? new SeekPointResult(spa, this.getSeekPoint(idx + 1))
                        : new SeekPointResult(spa, spa);
            }
        }
    }

    public final void appendSample(long pos, boolean is_i_frame) {
        if (this.firstTimestamp == -1) {
            this.firstTimestamp = pos;
        }

        if (is_i_frame) {
            // Full arrays grow by half, for example from 512 to 768, and both arrays keep the same
            // length.
            if (this.entryCount == this.sampleIndices.length) {
                this.timestamps = Arrays.copyOf(this.timestamps, this.timestamps.length * 3 / 2);
                this.sampleIndices = Arrays.copyOf(this.sampleIndices, this.sampleIndices.length * 3 / 2);
            }

            this.timestamps[this.entryCount] = pos;
            this.sampleIndices[this.entryCount] = this.sampleCounter;
            this.entryCount++;
        }
        // This counter rises for every sample, so the stored indices are increasing sample
        // numbers.
        sampleCounter++;
    }

    public final void trimToSize() {
        this.timestamps = Arrays.copyOf(this.timestamps, this.entryCount);
        this.sampleIndices = Arrays.copyOf(this.sampleIndices, this.entryCount);
    }

    public final void setFrame(int frame_size) {
        this.frameSize = frame_size;
        this.bytesRemaining = frame_size;
    }

    public final void seekToTime(long time) {
        if (this.entryCount == 0) {
            this.currentSample = 0;
        } else {
            int idx = CodecUtil.binarySearchFloorLong(this.timestamps, time, true, true);
            this.currentSample = this.sampleIndices[idx];
        }
    }

    public final boolean matchesTag(int tag) {
        return this.primaryTag == tag || this.secondaryTag == tag;
    }

    public final boolean readSample(ExtractorInput input) throws IOException {
        // Up to bytesRemaining bytes are requested, and only the amount the output reports as
        // consumed is subtracted.
        this.bytesRemaining -= this.dataSource.sampleData(input, this.bytesRemaining, false);
        boolean done = this.bytesRemaining == 0;
        if (done) {
            if (this.frameSize > 0) {
                // Flag 1 marks a sample whose number is in the keyframe index. The binary search
                // relies on those numbers ascending.
                int flags = Arrays.binarySearch(this.sampleIndices, this.currentSample) >= 0 ?
                        1:
                        0;
                this.dataSource.sampleMetadata(this.sampleToTime(this.currentSample),
                        flags,
                        this.frameSize,0, null
                );
            }
            // The counter advances even for zero-size frames, which emit no metadata.
            this.currentSample++;
        }
        return done;
    }

    public final long sampleToTime(int sample) {
        // Multiplying before dividing keeps precision: 10,000,000 * 25 / 250 gives 1,000,000. A
        // sampleCount of 0 throws ArithmeticException.
        return this.totalDuration * sample / this.sampleCount;
    }

    /**
     * Takes an entry index, not a sample number. The time is one sample's duration times that
     * entry's sample number, and the position is the entry's stored timestamp.
     */
    public final SeekPoint getSeekPoint(int sampleId) {
        return new SeekPoint(sampleToTime(1) * this.sampleIndices[sampleId],
                this.timestamps[sampleId]);
    }
}
