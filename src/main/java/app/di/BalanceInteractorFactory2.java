package app.di;

import app.repository.WelcomeLoader;
import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;
import n.a.a;

public final class BalanceInteractorFactory2 implements l.b.b<WelcomeLoader> {

    public final a<SchedulerProvider> tokenProvider;
    public final a<AssetJsonLoader> balanceProvider;

    public BalanceInteractorFactory2(a<SchedulerProvider> tokenProvider, a<AssetJsonLoader> balanceProvider) {
        this.tokenProvider = tokenProvider;
        this.balanceProvider = balanceProvider;
    }

    @Override
    public WelcomeLoader get() {
        // Arguments evaluate left to right, so the scheduler provider is queried before the asset
        // loader provider on every call.
        return new WelcomeLoader(
                tokenProvider.get(),
                balanceProvider.get()
        );
    }
}
