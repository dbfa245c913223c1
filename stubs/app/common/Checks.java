// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.common;

import java.util.Objects;

public final class Checks {
    public static <T> T notNull(T value) {
        return Objects.requireNonNull(value);
    }
}
