// Stands in for an internal type of the bundled SDKs' renamed AndroidX copy, which is not served.
package annotation;

public @interface VisibleForTesting {
}
