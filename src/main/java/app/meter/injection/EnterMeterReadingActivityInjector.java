/*
 * Dagger members injector that fills the dependency fields of the meter reading entry activity
 * from twelve providers. The create factory and the constructor only store the providers, and
 * nothing is resolved until injectMembers runs. That call first hands six providers to the shared
 * base-activity helpers. It then assigns the activity's own fields, calling get() once per field.
 */
package app.meter.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.DataRefresher;
import app.crashreporting.CrashReporter;
import app.presenter2.MeterReadingPresenter2;
import app.ui.alerts.BaseActivityInjector;
import app.ui.alerts.TorchController;

public final class EnterMeterReadingActivityInjector implements MembersInjector {
    /**
     * Resolved in two places: by the base-class state helper and again for configProvider. Each
     * place receives whatever this ApplicationState provider returns for that call.
     */
    public final Provider<ApplicationState> estimateRepository;

    public final Provider<DataProvider> dataProvider;

    /**
     * Both this provider and analyticsTracker yield AnalyticsTracker: this one goes to the
     * base-class analytics helper, the other to the activity's analytics field.
     */
    public final Provider<AnalyticsTracker> meterReadingTracker;

    public final Provider<FontManager> fontManager;

    public final Provider<CrashReporter> sessionStore;

    public final Provider<TimeoutDetector> timeoutDetector;

    public final Provider<com.squareup.otto.Bus> eventBus;

    public final Provider<MeterReadingPresenter2> meterReadingService;

    public final Provider<DemoConfig> demoConfig;

    public final Provider<TorchController> cameraController;

    public final Provider<DataRefresher> accountRepository;

    public final Provider<AnalyticsTracker> analyticsTracker;

    public EnterMeterReadingActivityInjector(Provider<ApplicationState> estimateRepository, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> meterReadingTracker, Provider<FontManager> fontManager, Provider<CrashReporter> sessionStore, Provider<TimeoutDetector> timeoutDetector, Provider<com.squareup.otto.Bus> eventBus, Provider<MeterReadingPresenter2> meterReadingService, Provider<DemoConfig> demoConfig, Provider<TorchController> cameraController, Provider<DataRefresher> accountRepository, Provider<AnalyticsTracker> analyticsTracker) {
        this.estimateRepository = estimateRepository;
        this.dataProvider = dataProvider;
        this.meterReadingTracker = meterReadingTracker;
        this.fontManager = fontManager;
        this.sessionStore = sessionStore;
        this.timeoutDetector = timeoutDetector;
        this.eventBus = eventBus;
        this.meterReadingService = meterReadingService;
        this.demoConfig = demoConfig;
        this.cameraController = cameraController;
        this.accountRepository = accountRepository;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void injectMembers(Object value) {
        // The raw MembersInjector interface passes Object, so the cast comes first. A null
        // argument stays null through the cast and is rejected by the next check, while a wrong
        // type throws ClassCastException.
        EnterMeterReadingActivity target = (EnterMeterReadingActivity) value;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(target, estimateRepository);
        BaseActivityInjector.injectDataProvider(target, dataProvider);
        BaseActivityInjector.injectAnalytics(target, meterReadingTracker);
        BaseActivityInjector.injectFontManager(target, fontManager);
        BaseActivityInjector.injectSession(target, sessionStore);
        BaseActivityInjector.injectTimeoutDetector(target, timeoutDetector);
        // These assignments touch only the activity's own fields, and each one resolves its
        // provider at this moment, after the base-class helpers have run.
        target.eventBus = eventBus.get();
        target.presenter = meterReadingService.get();
        target.configProvider = estimateRepository.get();
        target.demoConfig = demoConfig.get();
        target.cameraController = cameraController.get();
        // helper is typed DataRefresher and is filled from the provider stored as
        // accountRepository.
        target.helper = accountRepository.get();
        target.analytics = analyticsTracker.get();
    }

    /**
     * Typed factory equivalent to the constructor. It returns the generic MembersInjector for the
     * entry activity, while injectMembers still accepts any Object and casts it.
     */
    public static MembersInjector<EnterMeterReadingActivity> create(Provider<ApplicationState> estimateRepository, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> meterReadingTracker, Provider<FontManager> fontManager, Provider<CrashReporter> sessionStore, Provider<TimeoutDetector> timeoutDetector, Provider<com.squareup.otto.Bus> eventBus, Provider<MeterReadingPresenter2> meterReadingService, Provider<DemoConfig> demoConfig, Provider<TorchController> cameraController, Provider<DataRefresher> accountRepository, Provider<AnalyticsTracker> analyticsTracker) {
        return new EnterMeterReadingActivityInjector(estimateRepository, dataProvider, meterReadingTracker, fontManager, sessionStore, timeoutDetector, eventBus, meterReadingService, demoConfig, cameraController, accountRepository, analyticsTracker);
    }
}
