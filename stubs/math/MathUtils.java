// Stands in for an internal type of the bundled SDKs' renamed AndroidX copy, which is not served.
package math;

public final class MathUtils {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
