// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.io.IOException;

public interface Schema<T> {
    void mergeFrom(T target, T source);

    void mergeFrom(T message, byte[] data, int start, int end, ArrayDecoders.Registers registers) throws IOException;

    boolean isInitialized(T message);

    void makeImmutable(T message);
}
