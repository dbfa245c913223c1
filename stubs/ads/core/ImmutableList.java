// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.List;

public final class ImmutableList {
    public static List of() {
        return null;
    }
}
