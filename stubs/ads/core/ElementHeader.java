// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class ElementHeader {
    public ElementHeader(int id, long endPosition, Object unused) {
    }

    public static long getEndPosition(ElementHeader header) {
        return 0;
    }

    public static int getId(ElementHeader header) {
        return 0;
    }
}
