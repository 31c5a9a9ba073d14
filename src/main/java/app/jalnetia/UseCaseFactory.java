/*
 * Dagger factory that builds a new UsageCacheLoader on each get call. It takes a JalneTiaApi and a
 * SchedulerProvider, each pulled from its provider, and returns the loader as Object under the raw
 * Factory type.
 */
package app.jalnetia;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.UsageCacheLoader;
import app.schedulers.SchedulerProvider;

public final class UseCaseFactory implements Factory {
    public final Provider<JalneTiaApi> settingsProvider;

    public final Provider<SchedulerProvider> preferenceStoreProvider;

    public UseCaseFactory(Provider<JalneTiaApi> settingsProvider,
                          Provider<SchedulerProvider> preferenceStoreProvider) {
        this.settingsProvider = settingsProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        // Both values go straight into the loader's constructor, the API first and the schedulers
        // second.
        JalneTiaApi appStore = settingsProvider.get();
        SchedulerProvider schedulers = preferenceStoreProvider.get();
        return new UsageCacheLoader(appStore, schedulers);
    }
}
