/*
 * Reports, through an already completed future, whether an UpgradeClient was supplied: an
 * EnabledFlagSignal if one was, otherwise null.
 */
package ads.core;

import androidx.annotation.Nullable;
import com.google.common.util.concurrent.ListenableFuture;

public final class EnabledFlagProvider implements SignalProvider {
    public final boolean enabled;

    public EnabledFlagProvider(
            @Nullable UpgradeClient upgradeClient) {
        // Only the client's presence is kept; the client itself is not stored.
        enabled = upgradeClient != null;
    }

    @Override
    public final int getPriority() {
        return 36;
    }

    @Override
    public final ListenableFuture getSignal() {
        return FutureUtils.immediateFuture(
                enabled
                        ? new EnabledFlagSignal()
                        : null);
    }
}
