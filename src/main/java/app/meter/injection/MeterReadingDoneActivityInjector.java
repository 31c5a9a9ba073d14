package app.meter.injection;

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

/**
 * Fills a MeterReadingDoneActivity. The shared base-activity fields are set first, then the
 * screen's own fields.
 */
public final class MeterReadingDoneActivityInjector implements l.a {
    public final n.a.a<ApplicationState> dataProvider;

    public final n.a.a<DataProvider> sessionStore;

    public final n.a.a<AnalyticsTracker> meterReadingTracker;

    public final n.a.a<FontManager> fontManager;

    public final n.a.a<CrashReporter> preferences;

    public final n.a.a<TimeoutDetector> timeoutDetector;

    public final n.a.a<AccountReviewsLoader> meterReadingService;

    public final n.a.a<DemoConfig> demoConfig;

    public final n.a.a<AnalyticsFixture> doneViewModel;

    /**
     * Three AnalyticsTracker sources are held. meterReadingTracker goes to the base activity,
     * analyticsTracker to clickTracker, and eventTracker to eventTracker. Because the types match,
     * the compiler will not catch a misordered argument.
     */
    public final n.a.a<AnalyticsTracker> analyticsTracker;

    public final n.a.a<AnalyticsTracker> eventTracker;

    public MeterReadingDoneActivityInjector(n.a.a<ApplicationState> dataProvider, n.a.a<DataProvider> sessionStore, n.a.a<AnalyticsTracker> meterReadingTracker, n.a.a<FontManager> fontManager, n.a.a<CrashReporter> preferences, n.a.a<TimeoutDetector> timeoutDetector, n.a.a<AccountReviewsLoader> meterReadingService, n.a.a<DemoConfig> demoConfig, n.a.a<AnalyticsFixture> doneViewModel, n.a.a<AnalyticsTracker> analyticsTracker, n.a.a<AnalyticsTracker> eventTracker) {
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
     * Parameters follow the constructor's order exactly. Keep them aligned, since same-typed
     * arguments can be swapped silently.
     */
    public static l.a<MeterReadingDoneActivity> create(n.a.a<ApplicationState> dataProvider, n.a.a<DataProvider> sessionStore, n.a.a<AnalyticsTracker> meterReadingTracker, n.a.a<FontManager> fontManager, n.a.a<CrashReporter> preferences, n.a.a<TimeoutDetector> timeoutDetector, n.a.a<AccountReviewsLoader> meterReadingService, n.a.a<DemoConfig> demoConfig, n.a.a<AnalyticsFixture> doneViewModel, n.a.a<AnalyticsTracker> analyticsTracker, n.a.a<AnalyticsTracker> eventTracker) {
        return new MeterReadingDoneActivityInjector(dataProvider, sessionStore, meterReadingTracker, fontManager, preferences, timeoutDetector, meterReadingService, demoConfig, doneViewModel, analyticsTracker, eventTracker);
    }

    @Override
    public void a(Object value) {
        MeterReadingDoneActivity target = (MeterReadingDoneActivity) value;
        // A null target passes the cast and fails here, before any field is set.
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(target, dataProvider);
        BaseActivityInjector.injectDataProvider(target, sessionStore);
        BaseActivityInjector.injectAnalytics(target, meterReadingTracker);
        BaseActivityInjector.injectFontManager(target, fontManager);
        BaseActivityInjector.injectSession(target, preferences);
        BaseActivityInjector.injectTimeoutDetector(target, timeoutDetector);
        // The dataProvider field supplies the ApplicationState both for injectState above and for
        // userSession, through two separate get() calls.
        target.userSession = dataProvider.get();
        target.customerReviewsPresenter = meterReadingService.get();
        target.demoConfig = demoConfig.get();
        // The AnalyticsFixture source is stored in the field named doneViewModel and assigned to
        // analyticsPropertyMapper.
        target.analyticsPropertyMapper = doneViewModel.get();
        target.clickTracker = analyticsTracker.get();
        target.eventTracker = eventTracker.get();
    }
}
