/*
 * A ProtobufList of ints that can hand out a mutable copy sized to a requested capacity.
 */
package app.lifecycle;

public interface IntList extends ProtobufList {
    /**
     * Returns a mutable copy of this list with the given capacity.
     */
    IntList mutableCopyWithCapacity(int capacity);
}
