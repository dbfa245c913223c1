// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public interface y0_2 {
    long zzd();

    long zzf();

    void zzj();

    void j(byte[] buffer, int offset, int length) throws IOException;

    void i(byte[] buffer, int offset, int length) throws IOException;

    boolean e(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    void d(int length) throws IOException;
}
