// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public final class Protobuf {
    public static Protobuf getInstance() {
        return null;
    }

    public Schema schemaFor(Class<?> messageClass) {
        return null;
    }
}
