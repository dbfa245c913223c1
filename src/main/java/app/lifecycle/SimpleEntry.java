/*
 * Entry keyed by a Comparable that sorts by key and follows the Map.Entry rules for equals and
 * hashCode, so it matches any Map.Entry with equal key and value.
 */
package app.lifecycle;

import java.util.Map;

/**
 * One key/value entry tied to a SmallSortedMap. Changes to the value are allowed only while that map
 * is mutable.
 */
public final class SimpleEntry implements Map.Entry<Comparable, Object>, Comparable {
  public final Comparable key;
  public Object value;
  public final SmallSortedMap merged;

  public SimpleEntry(SmallSortedMap merged, Comparable key, Object value) {
    this.merged = merged;
    this.key = key;
    this.value = value;
  }

  public static final boolean equalsNullable(Object a, Object b) {
    // Null equals only null; otherwise a.equals(b) decides.
    return a == null ? b == null : a.equals(b);
  }

  @Override
  public final Comparable getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  public final Comparable getComparableKey() {
    return key;
  }

  @Override
  public final int hashCode() {
    // XOR of the key and value hashes, with 0 for null, so equal entries from other Map
    // implementations hash alike.
    return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
  }

  @Override
  public final Object setValue(Object newValue) {
    // checkMutable runs before the write, so the value is not changed while the map is immutable.
    SmallSortedMap.checkMutable(merged);
    Object oldValue = value;
    value = newValue;
    return oldValue;
  }

  @Override
  public final String toString() {
    return key + "=" + value;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    else if (!(other instanceof Map.Entry)) return false;

    Map.Entry otherEntry = (Map.Entry) other;
    return equalsNullable(key, otherEntry.getKey())
        && equalsNullable(value, otherEntry.getValue());
  }

  @Override
  public final int compareTo(Object other) {
    // Orders by key only; the argument must be a SimpleEntry and this key non-null, or a
    // ClassCastException or NullPointerException is thrown.
    return key.compareTo(((SimpleEntry) other).getComparableKey());
  }
}
