// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import d6.c0_2;

public class LB {
    public Object j() {
        return null;
    }

    public c0_2 i(Object input) {
        return null;
    }
}
