// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

import java.util.AbstractList;

public abstract class AbstractMutableList<E> extends AbstractList<E> {
    public void ensureMutable() {
    }

    public void makeImmutable() {
    }
}
