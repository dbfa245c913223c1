// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import org.json.JSONObject;

public class AdResponseResult {
    public AdResponseResult(AdServerResponse response, JSONObject json, AdResponseExtras extras) {
    }
}
