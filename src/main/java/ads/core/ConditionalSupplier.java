package ads.core;

public final class ConditionalSupplier implements Provider {
    public final Supplier conditionSupplier;
    public final Supplier trueSupplier;
    public final Supplier falseSupplier;

    public ConditionalSupplier(
            Supplier conditionSupplier,
            Supplier trueSupplier,
            Supplier falseSupplier) {
        this.conditionSupplier = conditionSupplier;
        this.trueSupplier = trueSupplier;
        this.falseSupplier = falseSupplier;
    }

    @Override
    public final Object get() {
        boolean condition = ((ConditionFlagProvider) conditionSupplier).get();
        Object trueOption = ((PrimaryValueProvider) trueSupplier).get();
        FallbackValue falseOption = ((FallbackValueProvider) falseSupplier).get();
        return true == condition ? trueOption : falseOption;
    }
}
