// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.util.List;
import java.util.Map;

public class SmallSortedMap {
    public static Map<Comparable, Object> getOverflow(SmallSortedMap map) {
        return null;
    }

    public static List getEntries(SmallSortedMap map) {
        return null;
    }

    public static void checkMutable(SmallSortedMap map) {
    }

    public static Object removeArrayEntryAt(SmallSortedMap map, int index) {
        return null;
    }
}
