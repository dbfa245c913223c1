// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;
import java.util.List;

public interface x0_2 {
    void a(long position, long timeUs);

    boolean c(ExtractorInput input) throws IOException;

    int d(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void e(A0_2 output);

    x0_2 zzc();

    List zzd();
}
