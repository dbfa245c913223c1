// Stands in for an internal type of the Google Play services ads identifier library, which is not served.
package app.adid;

public class DefaultAdsBackend implements AdsBackend {
}
