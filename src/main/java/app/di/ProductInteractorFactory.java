/*
 * Builds a PowerpacksEventHandler from the source and count held in a CountedRefHolder, plus an
 * Otto Bus and the ApplicationState from providers; both providers are queried before the module
 * is touched.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter2.PowerpacksEventHandler;

public final class ProductInteractorFactory implements Factory<PowerpacksEventHandler> {

    public final CountedRefHolder module;
    public final Provider<com.squareup.otto.Bus> settingsProvider;
    public final Provider<ApplicationState> trackerProvider;

    public ProductInteractorFactory(CountedRefHolder module,
                              Provider<com.squareup.otto.Bus> settingsProvider,
                              Provider<ApplicationState> trackerProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PowerpacksEventHandler get() {
        final com.squareup.otto.Bus bus = settingsProvider.get();
        final ApplicationState applicationState = trackerProvider.get();
        // module.source and module.count are read on each get() call, after both providers have
        // run; a null module throws NullPointerException here, and the handler receives the values
        // the holder carries at that moment.
        return new PowerpacksEventHandler(
                module.source,
                module.count,
                bus,
                applicationState
        );
    }
}
