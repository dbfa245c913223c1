// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public static InvalidProtocolBufferException truncatedInput() {
        return new InvalidProtocolBufferException();
    }
}
