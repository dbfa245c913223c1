/*
 * Estimates duration by scanning up to 20000 bytes at the end and then at the start of the input
 * for the last and first valid timestamps, each found after a 442 marker. obtainSeekPosition() is
 * called repeatedly. It returns 1 with a target position when the input must move, and 0 after
 * each step. Once both values are found, or one is missing, resetScanState() marks the scan
 * finished. The duration is the difference of the two values converted through the shared
 * TimestampAdjuster. It stays at the sentinel if either value is missing.
 */
package ads.core;

import java.io.IOException;

public final class PsTimestampReader {
    public long durationUs = -9223372036854775807L;
    public long firstScrValue = -9223372036854775807L;
    public boolean isFirstScrValueRead;
    public boolean isLastScrValueRead;
    /**
     * Returned by isSeekPending(); it becomes true only through resetScanState().
     */
    public boolean isScrProcessed;
    public long lastScrValue = -9223372036854775807L;
    public final ParsableByteArray packetBuffer = new ParsableByteArray();
    /**
     * Shared by the duration calculation and exposed through getTimestampAdjuster().
     */
    public final TimestampAdjuster scrTimestampAdjuster = new TimestampAdjuster(0L);

    // Reads a big-endian 32-bit value at the given offset.
    public static final int peekIntAt(byte[] bytes, int offset) {

        // Bytes 01 02 03 04 give 16909060; the caller must ensure four bytes exist at offset.
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }

    /**
     * Reads 9 bytes and then restores the buffer position, so the caller's position is unchanged.
     * Returns the sentinel when fewer than 9 bytes remain or any fixed bit test fails.
     */
    public static long readScrValue(ParsableByteArray buffer) {
        int position = buffer.getPosition();
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }

        byte[] scrBytes = new byte[9];
        buffer.readBytes(scrBytes, 0, scrBytes.length);
        buffer.setPosition(position);
        if ((scrBytes[0] & 196) != 68 || (scrBytes[2] & 4) != 4 || (scrBytes[4] & 4) != 4 || (scrBytes[5] & 1) != 1 || (scrBytes[8] & 3) != 3) {
            return -9223372036854775807L;
        }

        // Dividing by 8 shifts right by 3. Bits from bytes 0 to 4 fill positions 0 to 32, giving a
        // 33-bit value. Bytes 5 to 8 are only checked by the masks above.
        return ((scrBytes[0] & 3L) << 28
                | (scrBytes[0] & 56L) / 8 << 30
                | (scrBytes[1] & 255L) << 20
                | (scrBytes[2] & 248L) / 8 << 15
                | (scrBytes[2] & 3L) << 13
                | (scrBytes[3] & 255L) << 5
                | (scrBytes[4] & 248L) / 8);
    }

    public final TimestampAdjuster getTimestampAdjuster() {
        return this.scrTimestampAdjuster;
    }

    public final long getDurationUs() {
        return this.durationUs;
    }

    public final boolean isSeekPending() {
        return this.isScrProcessed;
    }

    public final int obtainSeekPosition(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        if (!this.isLastScrValueRead) {
            long inputLength = extractorInput.getLength();
            // An input shorter than 20000 bytes is scanned whole from position 0.
            int min = (int) Math.min(20000L, inputLength);
            long position = inputLength - min;
            if (extractorInput.getPosition() != position) {
                positionHolder.position = position;
                // Asks the caller to seek to the tail and call again.
                return 1;
            }
            this.packetBuffer.reset(min);
            extractorInput.resetPeekPosition();
            extractorInput.peekFully(this.packetBuffer.getData(), 0, min);
            ParsableByteArray buffer = this.packetBuffer;
            int start = buffer.getPosition();
            int limit = buffer.limit();
            long scrValue = -9223372036854775807L;
            // Scans backward, so the last marker is tried first. A marker whose timestamp fails
            // the checks is passed over and the search continues.
            for (int i = limit - 4; i >= start; i--) {
                if (peekIntAt(buffer.getData(), i) == 442) {
                    buffer.setPosition(i + 4);
                    long candidate = readScrValue(buffer);
                    if (candidate != -9223372036854775807L) {
                        scrValue = candidate;
                        break;
                    }
                }
            }
            // Stored even when nothing was found, so the next call ends the scan.
            this.lastScrValue = scrValue;
            this.isLastScrValueRead = true;
            return 0;
        } else if (this.lastScrValue == -9223372036854775807L) {
            return resetScanState(extractorInput);
        } else {
            // The second pass runs only after the start of the input has been scanned in a later
            // call.
            if (this.isFirstScrValueRead) {
                long firstScrValue = this.firstScrValue;
                if (firstScrValue == -9223372036854775807L) {
                    return resetScanState(extractorInput);
                }
                long firstTimeUs = this.scrTimestampAdjuster.adjustTsTimestamp(firstScrValue);
                // Converts the first value, then converts the last with the variant meant for a
                // timestamp following the previous one. The duration is their difference.
                this.durationUs = this.scrTimestampAdjuster.adjustTsTimestampGreaterThanPreviousTimestamp(this.lastScrValue) - firstTimeUs;
                return resetScanState(extractorInput);
            }
            int min = (int) Math.min(20000, extractorInput.getLength());
            if (extractorInput.getPosition() != 0) {
                positionHolder.position = 0;
                return 1;
            }
            this.packetBuffer.reset(min);
            extractorInput.resetPeekPosition();
            extractorInput.peekFully(this.packetBuffer.getData(), 0, min);
            ParsableByteArray buffer = this.packetBuffer;
            int start = buffer.getPosition();
            int limit = buffer.limit();

            long scrValue = -9223372036854775807L;
            int i = start;
            // Stops 3 bytes before the limit so that peekIntAt always has four bytes to read.
            while (i < limit - 3) {
                if (peekIntAt(buffer.getData(), i) == 442) {
                    buffer.setPosition(i + 4);
                    long candidate = readScrValue(buffer);
                    if (candidate != -9223372036854775807L) {
                        scrValue = candidate;
                        break;
                    }
                }
                i++;
            }
            this.firstScrValue = scrValue;
            this.isFirstScrValueRead = true;
            return 0;
        }
    }

    /**
     * Drops the buffered bytes, marks the scan finished and rewinds the peek position. It always
     * returns 0.
     */
    public final int resetScanState(ExtractorInput extractorInput) {
        this.packetBuffer.reset(Util.EMPTY_BYTE_ARRAY, 0);
        this.isScrProcessed = true;
        extractorInput.resetPeekPosition();
        return 0;
    }
}
