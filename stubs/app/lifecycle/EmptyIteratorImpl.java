// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIteratorImpl implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
