// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.nio.ByteBuffer;

public abstract class AA0 {
    public AA0(String type) {
    }

    public abstract void c(ByteBuffer content);
}
