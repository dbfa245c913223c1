package ads.core;

public final class EnabledFlagProvider implements SignalProvider {
    public final boolean enabled;

    public EnabledFlagProvider(
            @androidx.annotation.Nullable UpgradeClient upgradeClient) {
        enabled = upgradeClient != null;
    }

    @Override
    public final int getPriority() {
        return 36;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture getSignal() {
        return FutureUtils.immediateFuture(
                enabled
                        ? new EnabledFlagSignal()
                        : null);
    }
}
