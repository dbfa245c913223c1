/*
 * Static helpers that decode big-endian numbers from a ByteBuffer and advance its position by the
 * bytes read. They give signed fixed-point values, and unsigned 8-, 16-, 32- and 64-bit integers
 * widened to a larger Java type.
 */
package ads.core;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
  public static double readFixed2230(ByteBuffer buffer) {
    byte[] bytes = new byte[4];
    buffer.get(bytes);
    int value = (bytes[0] << 24) & 0xFF000000
        | (bytes[1] << 16) & 0x00FF0000
        | (bytes[2] << 8) & 0x0000FF00
        | bytes[3] & 0x000000FF;
    // Divides by 2^30: bytes 40 00 00 00 give 1.0, and a set top bit gives a negative value.
    return value / 1073741824.0;
  }

  public static double readFixed1616(ByteBuffer buffer) {
    byte[] bytes = new byte[4];
    buffer.get(bytes);
    int value = (bytes[0] << 24) & 0xFF000000
        | (bytes[1] << 16) & 0x00FF0000
        | (bytes[2] << 8) & 0x0000FF00
        | bytes[3] & 0x000000FF;
    // Divides by 2^16, so bytes 00 01 80 00 give 1.5.
    return value / 65536.0;
  }

  public static int toUnsignedInt(byte value) {
    int intValue = value;
    if (intValue < 0) {
      intValue += 256;
    }
    return intValue;
  }

  public static int readUnsignedShort(ByteBuffer buffer) {
    return (toUnsignedInt(buffer.get()) << 8) + toUnsignedInt(buffer.get());
  }

  public static long readUnsignedInt(ByteBuffer buffer) {
    long value = buffer.getInt();
    if (value < 0L) {
      return value + 4294967296L;
    }
    return value;
  }

  public static long readUnsignedLong(ByteBuffer buffer) {
    long high = readUnsignedInt(buffer);
    long shifted = high << 32;
    // Throws when the high word is 2^31 or more, because the full value would pass Long.MAX_VALUE.
    if (shifted < 0L) {
      throw new RuntimeException(
          "I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    }
    return shifted + readUnsignedInt(buffer);
  }
}
