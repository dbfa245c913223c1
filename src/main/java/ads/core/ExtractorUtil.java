/*
 * Wrappers over ExtractorInput that repeat short reads and peeks until a length is met or input
 * ends. They turn end-of-input exceptions into false and raise ParserException when a check fails.
 */
package ads.core;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

public final class ExtractorUtil {
  public static int readToLength(ExtractorInput input, byte[] data, int offset, int length) throws IOException {
    int totalRead = 0;
    // Returns the number of bytes actually read, which is less than length only when read reports
    // -1. For example, length 10 with reads of 6 and then -1 returns 6.
    while (totalRead < length) {
      int bytesRead = input.read(data, offset + totalRead, length - totalRead);
      if (bytesRead == -1) {
        break;
      } else {
        totalRead += bytesRead;
      }
    }
    return totalRead;
  }

  /**
   * As readToLength, but peeks: the read position stays where it was.
   */
  public static int peekToLength(ExtractorInput input, byte[] data, int offset, int length) throws IOException {
    int totalPeeked = 0;
    while (totalPeeked < length) {
      int bytesPeeked = input.peek(data, offset + totalPeeked, length - totalPeeked);
      if (bytesPeeked == -1) {
        break;
      } else {
        totalPeeked += bytesPeeked;
      }
    }
    return totalPeeked;
  }

  /**
   * When expression is false, throws ParserException with format as its message, used as is.
   */
  @Pure
  public static void checkArgument(boolean expression, @Nullable String format) throws ParserException {
    if (!expression) {
      throw ParserException.create(format, null);
    }
  }

  /**
   * With allowEndOfInput set, an EOFException becomes false; otherwise it propagates. A false
   * returned by input.peekFully itself is passed through.
   */
  public static boolean peekFully(
      ExtractorInput input, byte[] target, int targetOffset, int length, boolean allowEndOfInput)
      throws IOException {
    try {
      return input.peekFully(target, targetOffset, length, allowEndOfInput);
    } catch (EOFException e) {
      if (!allowEndOfInput) {
        throw e;
      }
      return false;
    }
  }

  /**
   * Returns false instead of throwing when input ends before length bytes have been read.
   */
  public static boolean tryReadFully(
      ExtractorInput input, byte[] target, int targetOffset, int length) throws IOException {
    try {
      input.readFully(target, targetOffset, length);
      return true;
    } catch (EOFException e) {
      return false;
    }
  }

  /**
   * Returns false instead of throwing when input ends before skipLength bytes have been skipped.
   */
  public static boolean trySkipFully(ExtractorInput input, int skipLength) throws IOException {
    try {
      input.skipFully(skipLength);
      return true;
    } catch (EOFException e) {
      return false;
    }
  }
}
