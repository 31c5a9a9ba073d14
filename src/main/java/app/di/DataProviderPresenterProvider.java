/*
 * Creates a DataProviderRefresher that pairs the injected DataProvider with the application state.
 * Each get() resolves both providers, then checks that the CoreModule is non-null, then builds a
 * new refresher.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.core.state.ApplicationState;
import app.core.state.DataProviderRefresher;

import nz.co.alvorio.android.core.DataProvider;

public final class DataProviderPresenterProvider implements Factory {
    public final CoreModule module;
    public final Provider<DataProvider> dataProviderProvider;
    public final Provider<ApplicationState> stateProvider;

    public DataProviderPresenterProvider(CoreModule coreModule, Provider<DataProvider> dataProviderProvider, Provider<ApplicationState> stateProvider) {
        this.module = coreModule;
        this.dataProviderProvider = dataProviderProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        CoreModule coreModule = this.module;
        DataProvider dataProvider = this.dataProviderProvider.get();
        ApplicationState applicationState = this.stateProvider.get();
        // The module is only checked for null and nothing is read from it. The two resolved values
        // are passed on without any check.
        Objects.requireNonNull(coreModule);
        return new DataProviderRefresher(dataProvider, applicationState);
    }
}
