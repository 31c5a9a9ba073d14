/*
 * Dagger members injector for the meter reading done activity. The providers are stored by the
 * constructor or the create factory and are resolved only in injectMembers. That method first
 * passes six providers to the shared base-activity helpers, then assigns the activity's own six
 * fields with one get() call each. Several field names here differ from the types they carry, so
 * match fields by type when wiring.
 */
package app.meter.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.analytics.marker.AnalyticsFixture;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter.AccountReviewsLoader;
import app.ui.alerts.BaseActivityInjector;

public final class MeterReadingDoneActivityInjector implements MembersInjector {
    /**
     * Resolved twice: once inside the base-class state helper and again for userSession. Both
     * receive whatever this ApplicationState provider returns on each call.
     */
    public final Provider<ApplicationState> dataProvider;

    public final Provider<DataProvider> sessionStore;

    public final Provider<AnalyticsTracker> meterReadingTracker;

    public final Provider<FontManager> fontManager;

    public final Provider<CrashReporter> preferences;

    public final Provider<TimeoutDetector> timeoutDetector;

    public final Provider<AccountReviewsLoader> meterReadingService;

    public final Provider<DemoConfig> demoConfig;

    public final Provider<AnalyticsFixture> doneViewModel;

    /**
     * Three providers here yield AnalyticsTracker. meterReadingTracker feeds the base-class
     * helper, this one fills clickTracker, and eventTracker fills the field of the same name.
     */
    public final Provider<AnalyticsTracker> analyticsTracker;

    public final Provider<AnalyticsTracker> eventTracker;

    public MeterReadingDoneActivityInjector(Provider<ApplicationState> dataProvider, Provider<DataProvider> sessionStore, Provider<AnalyticsTracker> meterReadingTracker, Provider<FontManager> fontManager, Provider<CrashReporter> preferences, Provider<TimeoutDetector> timeoutDetector, Provider<AccountReviewsLoader> meterReadingService, Provider<DemoConfig> demoConfig, Provider<AnalyticsFixture> doneViewModel, Provider<AnalyticsTracker> analyticsTracker, Provider<AnalyticsTracker> eventTracker) {
        this.dataProvider = dataProvider;
        this.sessionStore = sessionStore;
        this.meterReadingTracker = meterReadingTracker;
        this.fontManager = fontManager;
        this.preferences = preferences;
        this.timeoutDetector = timeoutDetector;
        this.meterReadingService = meterReadingService;
        this.demoConfig = demoConfig;
        this.doneViewModel = doneViewModel;
        this.analyticsTracker = analyticsTracker;
        this.eventTracker = eventTracker;
    }

    /**
     * Typed factory equivalent to the constructor. Argument order must match, because all three
     * AnalyticsTracker providers share one type and a swap would still compile.
     */
    public static MembersInjector<MeterReadingDoneActivity> create(Provider<ApplicationState> dataProvider, Provider<DataProvider> sessionStore, Provider<AnalyticsTracker> meterReadingTracker, Provider<FontManager> fontManager, Provider<CrashReporter> preferences, Provider<TimeoutDetector> timeoutDetector, Provider<AccountReviewsLoader> meterReadingService, Provider<DemoConfig> demoConfig, Provider<AnalyticsFixture> doneViewModel, Provider<AnalyticsTracker> analyticsTracker, Provider<AnalyticsTracker> eventTracker) {
        return new MeterReadingDoneActivityInjector(dataProvider, sessionStore, meterReadingTracker, fontManager, preferences, timeoutDetector, meterReadingService, demoConfig, doneViewModel, analyticsTracker, eventTracker);
    }

    @Override
    public void injectMembers(Object value) {
        // A null argument survives the cast and is rejected by requireNonNull; any other type
        // throws ClassCastException first.
        MeterReadingDoneActivity target = (MeterReadingDoneActivity) value;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(target, dataProvider);
        BaseActivityInjector.injectDataProvider(target, sessionStore);
        BaseActivityInjector.injectAnalytics(target, meterReadingTracker);
        BaseActivityInjector.injectFontManager(target, fontManager);
        BaseActivityInjector.injectSession(target, preferences);
        BaseActivityInjector.injectTimeoutDetector(target, timeoutDetector);
        target.userSession = dataProvider.get();
        target.customerReviewsPresenter = meterReadingService.get();
        target.demoConfig = demoConfig.get();
        // analyticsPropertyMapper receives the AnalyticsFixture from the provider named
        // doneViewModel.
        target.analyticsPropertyMapper = doneViewModel.get();
        target.clickTracker = analyticsTracker.get();
        target.eventTracker = eventTracker.get();
    }
}
