/*
 * Supplies a WelcomeLoader built from a SchedulerProvider and an AssetJsonLoader, both fetched
 * from their providers on every get() call; no module or other state is involved.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.WelcomeLoader;
import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;

public final class BalanceInteractorFactory2 implements Factory<WelcomeLoader> {

    public final Provider<SchedulerProvider> tokenProvider;
    public final Provider<AssetJsonLoader> balanceProvider;

    public BalanceInteractorFactory2(Provider<SchedulerProvider> tokenProvider, Provider<AssetJsonLoader> balanceProvider) {
        this.tokenProvider = tokenProvider;
        this.balanceProvider = balanceProvider;
    }

    @Override
    public WelcomeLoader get() {
        // Java evaluates arguments left to right, so the scheduler provider is queried before the
        // JSON loader provider, matching WelcomeLoader's parameter order.
        return new WelcomeLoader(
                tokenProvider.get(),
                balanceProvider.get()
        );
    }
}
