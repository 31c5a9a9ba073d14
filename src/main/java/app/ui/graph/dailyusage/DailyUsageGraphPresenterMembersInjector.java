/*
 * Dagger members injector for DailyUsageGraphPresenter: injectMembers takes an ApplicationState
 * and an AssetJsonLoader from the providers and writes them into the presenter's public fields.
 */
package app.ui.graph.dailyusage;

import java.util.Objects;

import javax.inject.Provider;

import app.core.state.ApplicationState;
import app.ui.util.AssetJsonLoader;
import dagger.MembersInjector;

public final class DailyUsageGraphPresenterMembersInjector implements MembersInjector {
    public final Provider<ApplicationState> stateProvider;
    public final Provider<AssetJsonLoader> assetLoaderProvider;
    public DailyUsageGraphPresenterMembersInjector(Provider<ApplicationState> stateProvider, Provider<AssetJsonLoader> assetLoaderProvider) {
        this.stateProvider = stateProvider;
        this.assetLoaderProvider = assetLoaderProvider;
    }

    @Override
    public void injectMembers(Object o) {
        DailyUsageGraphPresenter instance = (DailyUsageGraphPresenter) o;
        // The cast above lets null through, so this check is what rejects it; an object of another
        // type already fails the cast with ClassCastException.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.state = stateProvider.get();
        instance.assetLoader = assetLoaderProvider.get();
    }
}
