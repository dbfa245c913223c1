// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class CodecUtil {
    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return 0;
    }

    public static int binarySearchFloorLong(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return 0;
    }
}
