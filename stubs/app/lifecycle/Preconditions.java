// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
