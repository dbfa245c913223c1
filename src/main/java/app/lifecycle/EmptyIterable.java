/*
 * Hands out the shared EmptyIterators iterator from every iterator() call.
 */
package app.lifecycle;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
  @Override
  public final Iterator<Object> iterator() {
    return EmptyIterators.getEmptyIterator();
  }
}
