// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import d6.c0_2;
import java.util.concurrent.Callable;

public interface ListeningExecutorService {
    c0_2 i2(Callable callable);
}
