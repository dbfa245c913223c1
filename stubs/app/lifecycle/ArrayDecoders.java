// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public final class ArrayDecoders {
    public static final class Registers {
        public Registers(ExtensionRegistryLite registry) {
        }
    }
}
