/*
 * Adapts a z4_2 cue table to the Subtitle interface. Event times are fetched once in the
 * constructor and then served from the cached array. Cue lookups go to the table, together with
 * the three maps.
 */
package ads.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.core.z4_2;

public final class CueIndex implements Subtitle {
    public final z4_2 cueTable;
    public final Map secondaryMap;
    public final Map tertiaryMap;
    public final Map cueMap;
    public final long[] cueTimesUs;

    public CueIndex(z4_2 cueTable, Map primaryMap, Map secondaryMap, Map tertiaryMap) {
        this.cueTable = cueTable;
        this.secondaryMap = secondaryMap;
        this.tertiaryMap = tertiaryMap;
        // Only the primary map is wrapped read-only; the secondary and tertiary maps are passed on
        // exactly as given.
        this.cueMap = Collections.unmodifiableMap(primaryMap);
        this.cueTimesUs = cueTable.getEventTimesUs();
    }

    @Override
    public int getEventTimeCount() {
        return cueTimesUs.length;
    }

    @Override
    public long getEventTime(int i) {
        // Valid indices run from 0 to getEventTimeCount() - 1; any other index throws
        // ArrayIndexOutOfBoundsException.
        return cueTimesUs[i];
    }

    @Override
    public List getCues(long timeUs) {
        return cueTable.getCues(timeUs, cueMap, secondaryMap, tertiaryMap);
    }
}
