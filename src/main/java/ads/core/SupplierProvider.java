/*
 * create returns the instance held by SupplierProviderHolder, and each get builds a new
 * ProvidedObject.
 */
package ads.core;

public final class SupplierProvider implements Provider {
    public static SupplierProvider create() {
        return SupplierProviderHolder.instance();
    }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
