/*
 * An empty final class that declares no fields, constructors or methods.
 */
package app.lifecycle;

public final class Defaults {
}
