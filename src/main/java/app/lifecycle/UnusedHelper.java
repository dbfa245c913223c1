/*
 * Final class declaring no fields, constructors or methods.
 */
package app.lifecycle;

public final class UnusedHelper {
}
