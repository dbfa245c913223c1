// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public abstract class m0_2 implements y0_2 {
    public boolean h(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return false;
    }

    public boolean l(int length, boolean allowEndOfInput) throws IOException {
        return false;
    }
}
