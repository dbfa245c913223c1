/*
 * Walks a SmallSortedMap's entries, first the array-held list by index and then the overflow map
 * through its own iterator, opened lazily. remove deletes from whichever part the last next() came
 * from, after the owner's checkMutable.
 */
package app.lifecycle;

import java.util.Iterator;
import java.util.Map;

public final class MergedEntryIterator implements Iterator<Map.Entry<Comparable, Object>> {
  public int index;
  public Iterator<Map.Entry<Comparable, Object>> overflowIterator;
  public boolean hasNextCalled;
  public final SmallSortedMap owner;

  public MergedEntryIterator(SmallSortedMap owner, EmptyHolder unused) {
    this.owner = owner;
    // Starts before the first slot; next() pre-increments, so its first call reads slot 0.
    this.index = -1;
  }

  public final Iterator<Map.Entry<Comparable, Object>> getOverflowIterator() {
    if (this.overflowIterator == null) {
      this.overflowIterator = SmallSortedMap.getOverflow(owner).entrySet().iterator();
    }

    return this.overflowIterator;
  }

  @Override
  public final boolean hasNext() {
    // The isEmpty check avoids opening the overflow iterator while overflow holds nothing.
    return this.index + 1 < SmallSortedMap.getEntries(owner).size()
        || !SmallSortedMap.getOverflow(owner).isEmpty() && this.getOverflowIterator().hasNext();
  }

  @Override
  public final Map.Entry<Comparable, Object> next() {
    this.hasNextCalled = true;
    return ++this.index < SmallSortedMap.getEntries(owner).size()
        ? (Map.Entry<Comparable, Object>) SmallSortedMap.getEntries(owner).get(this.index)
        : this.getOverflowIterator().next();
  }

  @Override
  public final void remove() {
    // next() sets hasNextCalled and remove clears it, so remove works once per next() call.
    if (!this.hasNextCalled) {
      throw new IllegalStateException("remove() was called before next()");
    } else {
      this.hasNextCalled = false;
      SmallSortedMap.checkMutable(owner);
      if (this.index < SmallSortedMap.getEntries(owner).size()) {
        // Stepping the index back makes the following next() read this same slot again.
        SmallSortedMap.removeArrayEntryAt(owner, this.index--);
      } else {
        this.getOverflowIterator().remove();
      }
    }
  }
}
