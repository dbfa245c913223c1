// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public abstract class LA0 {
    public abstract void logDebug(String message);
}
