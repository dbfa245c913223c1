// Stands in for an internal type of the bundled SDKs' renamed AndroidX copy, which is not served.
package annotation;

public @interface RestrictTo {
    Scope[] value();

    enum Scope { LIBRARY, LIBRARY_GROUP_PREFIX }
}
