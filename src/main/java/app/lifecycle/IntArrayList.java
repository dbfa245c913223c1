/*
 * Growable list of primitive ints held in one array, where count says how many leading slots are
 * elements and array.length is the capacity. Mutators call ensureIsMutable before changing
 * anything, and structural changes through add at an index, addAll, remove and removeRange bump
 * modCount. addAll and equals take a direct array path when the argument is another IntArrayList
 * and otherwise use the inherited behavior.
 */
package app.lifecycle;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtobufList<Integer>
    implements RandomAccess, IntList, PrimitiveNonBoxingCollection {

  /**
   * Shared zero-capacity instance, marked immutable in the static block before emptyList can
   * return it.
   */
  public static final IntArrayList EMPTY_LIST;

  public int[] array;
  public int count;

  static {
    EMPTY_LIST = new IntArrayList(new int[0], 0);
    EMPTY_LIST.makeImmutable();
  }

  @Override
  public final IntList mutableCopyWithCapacity(int capacity) {
    // The new capacity must hold every element. For example, count 3 with
    // mutableCopyWithCapacity(10) gives a 10-slot copy holding those 3 values.
    if (capacity < this.count) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(this.array, capacity), this.count);
  }

  public static IntArrayList emptyList() {
    return EMPTY_LIST;
  }

  public IntArrayList() {
    // Default capacity is ten slots.
    this(new int[10], 0);
  }

  public IntArrayList(int[] array, int count) {
    // Stores the given array itself, not a copy; the caller must keep count within array.length.
    this.array = array;
    this.count = count;
  }

  public final void addInt(int value) {
    ensureIsMutable();
    if (this.count == this.array.length) {
      // Full: grow by half plus one, so 10 slots become 16 and 0 slots become 1, letting a
      // zero-capacity list still grow.
      int[] newArray = new int[((this.count * 3) / 2) + 1];
      System.arraycopy(this.array, 0, newArray, 0, this.count);
      this.array = newArray;
    }

    this.array[this.count++] = value;
  }

  @Override
  public final boolean add(Integer element) {
    addInt(element.intValue());
    return true;
  }

  @Override
  public final void add(int index, Integer element) {
    // Unboxing comes first, so a null element throws NullPointerException before the mutability or
    // range checks.
    int value = element.intValue();
    ensureIsMutable();
    // index may equal count, which appends; checkIndex allows at most count - 1.
    if (index < 0 || index > this.count) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    int[] source;
    if (this.count < this.array.length) {
      source = this.array;
      // Room left: shift the tail up one in place, e.g. [a,b,c] inserting at 1 moves b and c up,
      // freeing slot 1.
      System.arraycopy(source, index, source, index + 1, this.count - index);
    } else {
      // No room: copy head and tail into a larger array with a one-slot gap left at index.
      int[] newArray = new int[((this.count * 3) / 2) + 1];
      System.arraycopy(this.array, 0, newArray, 0, index);
      System.arraycopy(this.array, index, newArray, index + 1, this.count - index);
      this.array = newArray;
    }

    this.array[index] = value;
    this.count++;
    this.modCount++;
  }

  @Override
  public final boolean addAll(Collection<? extends Integer> collection) {
    ensureIsMutable();
    Preconditions.checkNotNull(collection);
    if (!(collection instanceof IntArrayList)) {
      return super.addAll(collection);
    }

    IntArrayList other = (IntArrayList) collection;
    if (other.count == 0) {
      return false;
    } else {
      int overflow = this.count;
      // Rejects a combined size above Integer.MAX_VALUE before the int sum can wrap to a negative
      // size.
      if (Integer.MAX_VALUE - overflow < other.count) {
        throw new OutOfMemoryError();
      } else {
        int newSize = overflow + other.count;
        if (newSize > this.array.length) {
          // Grows to exactly the needed size, with no spare slots.
          this.array = Arrays.copyOf(this.array, newSize);
        }

        System.arraycopy(other.array, 0, this.array, this.count, other.count);
        this.count = newSize;
        this.modCount++;
        return true;
      }
    }
  }

  @Override
  public final boolean contains(Object o) {
    return this.indexOf(o) != -1;
  }

  public final int getInt(int index) {
    this.checkIndex(index);
    return this.array[index];
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof IntArrayList)) {
      return super.equals(o);
    } else {
      IntArrayList that = (IntArrayList) o;
      // Only the first count slots are compared, so lists with the same contents are equal
      // whatever their capacities.
      if (this.count != that.count) {
        return false;
      } else {
        int[] arr = that.array;

        for (int i = 0; i < this.count; ++i) {
          if (this.array[i] != arr[i]) {
            return false;
          }
        }

        return true;
      }
    }
  }

  @Override
  public final Integer get(int index) {
    return this.getInt(index);
  }

  @Override
  public final int hashCode() {
    int result = 1;

    for (int i = 0; i < this.count; ++i) {
      // Same formula as List.hashCode, and an Integer's hash is its value, so this agrees with
      // equal lists of other types.
      result = result * 31 + this.array[i];
    }

    return result;
  }

  @Override
  public final int indexOf(Object o) {
    // Null and non-Integer arguments are never found.
    if (!(o instanceof Integer)) {
      return -1;
    } else {
      int value = ((Integer) o).intValue();
      int size = this.count;

      for (int i = 0; i < size; ++i) {
        if (this.array[i] == value) {
          return i;
        }
      }

      return -1;
    }
  }

  public final String outOfBoundsMessage(int index) {
    // E.g. index 5 with count 3 gives "Index:5, Size:3".
    StringBuilder builder = new StringBuilder(35);
    builder.append("Index:");
    builder.append(index);
    builder.append(", Size:");
    builder.append(this.count);
    return builder.toString();
  }

  public final void checkIndex(int index) {
    if (index < 0 || index >= this.count) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  @Override
  public final Integer remove(int index) {
    this.ensureIsMutable();
    this.checkIndex(index);
    int[] values = this.array;
    int value = values[index];
    // Shift only when later elements exist; e.g. count 4, removing index 1 moves the two values at
    // slots 2 and 3 down one.
    if (index < this.count - 1) {
      System.arraycopy(values, index + 1, values, index, this.count - index - 1);
    }

    --this.count;
    ++this.modCount;
    return value;
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    this.ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    } else {
      int[] values = this.array;
      // E.g. count 5, range 1 to 3: the two values from slot 3 move to slot 1 and count drops to
      // 3.
      System.arraycopy(values, toIndex, values, fromIndex, this.count - toIndex);
      this.count -= toIndex - fromIndex;
      ++this.modCount;
    }
  }

  @Override
  public final Integer set(int index, Integer element) {
    int newValue = element.intValue();
    this.ensureIsMutable();
    this.checkIndex(index);
    // set leaves the size unchanged, so modCount is not touched.
    int oldValue = this.array[index];
    this.array[index] = newValue;
    return oldValue;
  }

  @Override
  public final int size() {
    return this.count;
  }
}
