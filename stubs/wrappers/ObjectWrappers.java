// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package wrappers;

import app.wrapping.WrappedObject;

public final class ObjectWrappers {
    public static WrappedObject wrap(Object object) {
        return null;
    }
}
