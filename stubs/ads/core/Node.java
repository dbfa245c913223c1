// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class Node {
    public int type;

    public Node(int type, Object unused) {
        this.type = type;
    }

    public static String typeToString(int type) {
        return null;
    }
}
