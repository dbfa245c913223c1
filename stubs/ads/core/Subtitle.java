// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;

public interface Subtitle {
    int getEventTimeCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
