package ads.core;

public final class EnabledFlagProvider implements SignalProvider {
    public final boolean enabled;

    public EnabledFlagProvider(
            @annotation.NullableAnnotation UpgradeClient upgradeClient) {
        enabled = upgradeClient != null;
    }

    @Override
    public final int getPriority() {
        return 36;
    }

    @Override
    public final concurrent.ResultFuture getSignal() {
        return FutureUtils.immediateFuture(
                enabled
                        ? new EnabledFlagSignal()
                        : null);
    }
}
