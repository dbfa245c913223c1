package ads.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.core.W3_2;
import ads.core.z4_2;

public final class CueIndex implements W3_2 {
    public final z4_2 cueTable;
    public final Map secondaryMap;
    public final Map tertiaryMap;
    public final Map cueMap;
    public final long[] cueTimesUs;

    public CueIndex(z4_2 cueTable, Map primaryMap, Map secondaryMap, Map tertiaryMap) {
        this.cueTable = cueTable;
        this.secondaryMap = secondaryMap;
        this.tertiaryMap = tertiaryMap;
        this.cueMap = Collections.unmodifiableMap(primaryMap);
        this.cueTimesUs = cueTable.h();
    }

    @Override
    public int zza() {
        return cueTimesUs.length;
    }

    @Override
    public long zzb(int i) {
        return cueTimesUs[i];
    }

    @Override
    public List a(long timeUs) {
        return cueTable.e(timeUs, cueMap, secondaryMap, tertiaryMap);
    }
}
