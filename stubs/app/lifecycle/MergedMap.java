// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.util.List;
import java.util.Map;

public class MergedMap {
    public static Map<Comparable, Object> getOverflow(MergedMap map) {
        return null;
    }

    public static List getEntries(MergedMap map) {
        return null;
    }

    public static void checkMutable(MergedMap map) {
    }

    public static Object removeEntryAt(MergedMap map, int index) {
        return null;
    }
}
