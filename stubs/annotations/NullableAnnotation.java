// Stands in for an internal type of the bundled SDKs' renamed AndroidX copy, which is not served.
package annotations;

public @interface NullableAnnotation {
}
