// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
}
