/*
 * ExtensionRegistry subclass that declares no members of its own.
 */
package app.lifecycle;

public final class EmptyExtensionRegistry extends ExtensionRegistry {
}
