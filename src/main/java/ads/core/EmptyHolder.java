/*
 * A final class with no fields or methods of its own.
 */
package ads.core;

public final class EmptyHolder {}
