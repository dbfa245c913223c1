// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.io.IOException;

public interface Schema<T> {
    void merge(T target, T source);

    void parse(T message, byte[] data, int start, int end, RegistryReader reader) throws IOException;

    boolean isInitialized(T message);

    void makeImmutable(T message);
}
