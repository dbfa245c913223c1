// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package util;

public interface Clock {
    long currentTimeMillis();

    long nanoTime();
}
