// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;

public interface IntListDataView {
    int getValue(int index);

    int getValueCount();

    ByteString getBytes();

    List<Integer> getValueList();

    boolean hasBytes();
}
