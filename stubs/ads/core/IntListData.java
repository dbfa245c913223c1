// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;

public class IntListData {
    public static IntListData getDefaultInstance() {
        return null;
    }

    public static void addAllValues(IntListData message, Iterable<? extends Integer> values) {
    }

    public static void addValue(IntListData message, int value) {
    }

    public static void clearValues(IntListData message) {
    }

    public static void clearFlags(IntListData message) {
    }

    public static void setValueAt(IntListData message, int index, int value) {
    }

    public static void setBytes(IntListData message, ByteString bytes) {
    }

    public int getValue(int index) {
        return 0;
    }

    public int getValueCount() {
        return 0;
    }

    public ByteString getBytes() {
        return null;
    }

    public List<Integer> getValueList() {
        return null;
    }

    public boolean hasBytes() {
        return false;
    }
}
