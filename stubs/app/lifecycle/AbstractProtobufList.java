// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> {
    public void ensureIsMutable() {
    }

    public void makeImmutable() {
    }
}
