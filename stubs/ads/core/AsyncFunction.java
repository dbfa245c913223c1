// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import d6.c0_2;

public interface AsyncFunction {
    c0_2 zza(Object input) throws Exception;
}
