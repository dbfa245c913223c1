/*
 * Picks one of two provided values according to a boolean from a third provider.
 */
package ads.core;

public final class ConditionalSupplier implements Provider {
    public final Provider conditionSupplier;
    public final Provider trueSupplier;
    public final Provider falseSupplier;

    public ConditionalSupplier(
            Provider conditionSupplier,
            Provider trueSupplier,
            Provider falseSupplier) {
        this.conditionSupplier = conditionSupplier;
        this.trueSupplier = trueSupplier;
        this.falseSupplier = falseSupplier;
    }

    @Override
    public final Object get() {
        // All three providers are queried on every call, in this order, before the choice is made,
        // so the unchosen value is still computed. Each field must hold the provider type it is
        // cast to here, or the call throws ClassCastException.
        boolean condition = ((ConditionFlagProvider) conditionSupplier).get();
        Object trueOption = ((PrimaryValueProvider) trueSupplier).get();
        FallbackValue falseOption = ((FallbackValueProvider) falseSupplier).get();
        return condition ? trueOption : falseOption;
    }
}
