// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public final class Util {
    public static byte[] EMPTY_BYTE_ARRAY;
}
