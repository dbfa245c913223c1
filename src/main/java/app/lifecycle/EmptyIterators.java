/*
 * Keeps one iterator and one iterable, created once at class load; the getters return these same
 * instances on each call.
 */
package app.lifecycle;

import java.util.Iterator;

public final class EmptyIterators {
  public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIteratorImpl();
  public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

  public static Iterable<Object> getEmptyIterable() {
    return EMPTY_ITERABLE;
  }

  public static Iterator<Object> getEmptyIterator() {
    return EMPTY_ITERATOR;
  }
}
