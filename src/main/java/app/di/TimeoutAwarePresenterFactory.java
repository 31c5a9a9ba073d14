/*
 * Dagger factory that assembles a ResetPinPresenter from the plan in its PlanHolder and six
 * provided collaborators: application state, an Otto event bus, PIN store, imprint preferences,
 * device metrics reporter and timeout detector. It can be made through the constructor or the
 * static create method, which yield the same factory. Each get() queries all six providers and
 * constructs a new presenter, keeping nothing between calls.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter.DeviceMetricsReporter;
import app.presenter.ImprintPreferences;
import app.presenter.PinStore;
import app.presenter2.ResetPinPresenter;
import nz.co.alvorio.android.core.TimeoutDetector;

public final class TimeoutAwarePresenterFactory implements Factory {
    public final PlanHolder module;
    public final Provider<ApplicationState> stateProvider;
    /**
     * Supplies the Otto event bus passed to the presenter as its second argument.
     */
    public final Provider<com.squareup.otto.Bus> timerProvider;
    public final Provider<PinStore> storeProvider;
    public final Provider<ImprintPreferences> dataStoreProvider;
    /**
     * Supplies the DeviceMetricsReporter passed sixth to the presenter.
     */
    public final Provider<DeviceMetricsReporter> cacheProvider;
    public final Provider<TimeoutDetector> detectorProvider;

    public TimeoutAwarePresenterFactory(PlanHolder module, Provider<ApplicationState> stateProvider, Provider<com.squareup.otto.Bus> timerProvider, Provider<PinStore> storeProvider, Provider<ImprintPreferences> dataStoreProvider, Provider<DeviceMetricsReporter> cacheProvider, Provider<TimeoutDetector> detectorProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.timerProvider = timerProvider;
        this.storeProvider = storeProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.cacheProvider = cacheProvider;
        this.detectorProvider = detectorProvider;
    }

    /**
     * Static alternative to the constructor, returning the same factory typed as Factory of
     * ResetPinPresenter.
     */
    public static Factory<ResetPinPresenter> create(PlanHolder module, Provider<ApplicationState> stateProvider, Provider<com.squareup.otto.Bus> timerProvider, Provider<PinStore> storeProvider, Provider<ImprintPreferences> dataStoreProvider, Provider<DeviceMetricsReporter> cacheProvider, Provider<TimeoutDetector> detectorProvider) {
        return new TimeoutAwarePresenterFactory(module, stateProvider, timerProvider, storeProvider, dataStoreProvider, cacheProvider, detectorProvider);
    }

    @Override
    public Object get() {
        // The PlanHolder is not null-checked here; a null one fails with NullPointerException when
        // its plan field is read at construction, after all providers have run.
        PlanHolder plan = this.module;
        ApplicationState applicationState = stateProvider.get();
        com.squareup.otto.Bus eventBus = timerProvider.get();
        PinStore pinStore = storeProvider.get();
        ImprintPreferences imprintPreferences = dataStoreProvider.get();
        DeviceMetricsReporter deviceMetricsReporter = cacheProvider.get();
        TimeoutDetector timeoutDetector = detectorProvider.get();
        // Argument order differs from fetch order: the event bus comes before the application
        // state.
        return new ResetPinPresenter(plan.plan, eventBus, applicationState, pinStore, imprintPreferences, deviceMetricsReporter, timeoutDetector);
    }
}
