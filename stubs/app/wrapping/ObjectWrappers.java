// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.wrapping;

public final class ObjectWrappers {
    public static WrappedObject wrap(Object object) {
        return null;
    }
}
