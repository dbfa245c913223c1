/*
 * Maps a time to a byte position by scaling the curve's value for that time across the data range,
 * backing off 30000 bytes and clamping the result. The duration is the curve's time for the full
 * value.
 */
package ads.core;

import java.math.BigInteger;

public final class SeekMapAdapter implements SeekMap {
  public final SeekMapState seekMap;

  public SeekMapAdapter(SeekMapState seekMap, SeekMapConfig config) {
    this.seekMap = seekMap;
  }

  @Override
  public final SeekPointResult getSeekPoints(long timeUs) {
    long bytePosition = SeekMapState.getCurve(seekMap).getFraction(timeUs);
    long dataStart = SeekMapState.getDataStart(seekMap);
    // BigInteger keeps value times range from overflowing a long. For example, value 500, duration
    // 1000 and range 10000 give offset 5000. A zero duration makes divide throw
    // ArithmeticException.
    long byteOffset = BigInteger.valueOf(bytePosition)
        .multiply(BigInteger.valueOf(SeekMapState.getDataEnd(seekMap) - SeekMapState.getDataStart(seekMap)))
        .divide(BigInteger.valueOf(SeekMapState.getDuration(seekMap)))
        .longValue();
    long targetPosition = dataStart + byteOffset;
    // A target of 5000 minus 30000 falls below the range and is clamped to dataStart. The upper
    // clamp is dataEnd minus 1.
    SeekPoint point = new SeekPoint(
        timeUs,
        Math.max(
            SeekMapState.getDataStart(seekMap),
            Math.min(targetPosition + -30000L, SeekMapState.getDataEnd(seekMap) + -1L)));
    return new SeekPointResult(point, point);
  }

  @Override
  public final long getDurationUs() {
    return SeekMapState.getCurve(seekMap).getTime(SeekMapState.getDuration(seekMap));
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }
}
