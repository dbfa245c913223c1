// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.nio.ByteBuffer;

public abstract class AbstractBox {
    public AbstractBox(String type) {
    }

    public abstract void _parseDetails(ByteBuffer content);
}
