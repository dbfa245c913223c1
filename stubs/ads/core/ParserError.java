// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class ParserError extends Exception {
    public ParserError() {
    }

    public ParserError(ResponseData data) {
    }
}
