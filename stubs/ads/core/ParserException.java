// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.io.IOException;

public class ParserException extends IOException {
    public static ParserException create(String message, Throwable cause) {
        return new ParserException();
    }
}
