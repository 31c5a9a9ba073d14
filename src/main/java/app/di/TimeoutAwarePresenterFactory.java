package app.di;

import app.core.state.ApplicationState;
import app.presenter.DeviceMetricsReporter;
import app.presenter.ImprintPreferences;
import app.presenter.PinStore;
import app.presenter2.ResetPinPresenter;
import nz.co.alvorio.android.core.TimeoutDetector;

/**
 * Builds a ResetPinPresenter from the PlanHolder's plan and six provided dependencies.
 */
public final class TimeoutAwarePresenterFactory implements l.b.b {
    public final PlanHolder module;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<k.h.a.b> timerProvider;
    public final n.a.a<PinStore> storeProvider;
    public final n.a.a<ImprintPreferences> dataStoreProvider;
    public final n.a.a<DeviceMetricsReporter> cacheProvider;
    public final n.a.a<TimeoutDetector> detectorProvider;

    public TimeoutAwarePresenterFactory(PlanHolder module, n.a.a<ApplicationState> stateProvider, n.a.a<k.h.a.b> timerProvider, n.a.a<PinStore> storeProvider, n.a.a<ImprintPreferences> dataStoreProvider, n.a.a<DeviceMetricsReporter> cacheProvider, n.a.a<TimeoutDetector> detectorProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.timerProvider = timerProvider;
        this.storeProvider = storeProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.cacheProvider = cacheProvider;
        this.detectorProvider = detectorProvider;
    }

    /**
     * Static alternative to the constructor, returning the same factory typed as l.b.b of
     * ResetPinPresenter.
     */
    public static l.b.b<ResetPinPresenter> create(PlanHolder module, n.a.a<ApplicationState> stateProvider, n.a.a<k.h.a.b> timerProvider, n.a.a<PinStore> storeProvider, n.a.a<ImprintPreferences> dataStoreProvider, n.a.a<DeviceMetricsReporter> cacheProvider, n.a.a<TimeoutDetector> detectorProvider) {
        return new TimeoutAwarePresenterFactory(module, stateProvider, timerProvider, storeProvider, dataStoreProvider, cacheProvider, detectorProvider);
    }

    @Override
    public Object get() {
        // Only plan.plan is passed on; the holder itself is not.
        PlanHolder plan = this.module;
        ApplicationState applicationState = stateProvider.get();
        k.h.a.b eventBus = timerProvider.get();
        PinStore pinStore = storeProvider.get();
        ImprintPreferences imprintPreferences = dataStoreProvider.get();
        DeviceMetricsReporter deviceMetricsReporter = cacheProvider.get();
        TimeoutDetector timeoutDetector = detectorProvider.get();
        // The value from timerProvider goes second, before the application state; the presenter's
        // order differs from the field order, so match arguments by type when editing.
        return new ResetPinPresenter(plan.plan, eventBus, applicationState, pinStore, imprintPreferences, deviceMetricsReporter, timeoutDetector);
    }
}
