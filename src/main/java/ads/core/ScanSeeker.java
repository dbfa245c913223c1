/*
 * Seeks by scanning for frame headers. findFrame moves the input forward byte by byte until a
 * two-byte sync word matches and FrameValidator accepts the header of up to 16 bytes, then returns
 * positionHolder.position. seek finds two frames in a row and compares their returned values with
 * the target time to choose an outcome. release does nothing.
 */
package ads.core;

import java.io.IOException;

public final class ScanSeeker implements SeekProvider {
  public final StreamInfo streamInfo;
  public final int syncWord;
  public final PositionHolder positionHolder;

  public ScanSeeker(StreamInfo info, int syncWord, SeekConfig config) {
    streamInfo = info;
    this.syncWord = syncWord;
    positionHolder = new PositionHolder();
  }

  @Override
  public final void release() {
  }

  @Override
  public final SeekOutcome seek(ExtractorInput input, long timeUs) throws IOException {
    long previousPosition = input.getPeekPosition();
    long frameStart = findFrame(input);
    long frameEnd = input.getPosition();
    // Jumping at least six bytes, or a whole frame when frameSize is larger, keeps the second
    // search from finding the same header.
    input.skip(Math.max(6, streamInfo.frameSize));
    long nextFrameStart = findFrame(input);
    long nextFrameEnd = input.getPosition();
    // For example, with values 1000 and 2000, timeUs 1500 seeks to the first header's offset, 2500
    // gives the range of the second frame, and 500 seeks before the first.
    if (frameStart <= timeUs && nextFrameStart > timeUs) {
      return SeekOutcome.atPosition(frameEnd);
    } else if (nextFrameStart <= timeUs) {
      return SeekOutcome.between(nextFrameStart, nextFrameEnd);
    } else {
      return SeekOutcome.beforeSeekPosition(frameStart, previousPosition);
    }
  }

  public final long findFrame(ExtractorInput input) throws IOException {
    while (input.getPosition() < input.getLength() + -6L) {
      long position = input.getPosition();
      byte[] header = new byte[2];
      input.peekFully(header, 0, 2);
      // Big-endian, so bytes 12 34 give 0x1234.
      int magic = ((header[0] & 0xFF) << 8) | (header[1] & 0xFF);
      if (magic != syncWord) {
        input.resetPeekPosition();
        input.skip((int) (position - input.getPeekPosition()));
        input.skip(1);
        continue;
      }
      ParsableByteArray frame = new ParsableByteArray(16);
      System.arraycopy(header, 0, frame.getData(), 0, 2);
      // Up to 14 more bytes complete the 16-byte header. They are peeked, so the reset below
      // returns to the candidate. The limit is the 2 sync bytes plus the count actually peeked,
      // which is shorter near end of input.
      frame.setLimit(2 + ExtractorUtil.peekToLength(input, frame.getData(), 2, 14));
      input.resetPeekPosition();
      input.skip((int) (position - input.getPeekPosition()));
      if (FrameValidator.isValid(frame, streamInfo, syncWord, positionHolder)) {
        break;
      } else {
        input.skip(1);
      }
    }
    // Reaching the last six bytes ends the scan: the rest of the input is skipped and
    // streamInfo.endPosition is returned.
    if (input.getPosition() >= input.getLength() + -6L) {
      input.skip((int) (input.getLength() - input.getPosition()));
      return streamInfo.endPosition;
    } else {
      return positionHolder.position;
    }
  }
}
