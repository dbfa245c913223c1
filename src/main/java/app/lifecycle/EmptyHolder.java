/*
 * Memberless class; MergedEntryIterator's constructor takes one without storing it.
 */
package app.lifecycle;

public final class EmptyHolder {
}
