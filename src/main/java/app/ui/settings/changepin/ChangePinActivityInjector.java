package app.ui.settings.changepin;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.ChangePinPresenterHolder;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;

/**
 * Injects ChangePinActivity: the shared base-activity fields first, then its own analyticsTracker
 * and presenter.
 */
public final class ChangePinActivityInjector
        implements l.a {

    public final n.a.a<ApplicationState> settingsProvider;
    public final n.a.a<DataProvider> dataProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<FontManager> fontManagerProvider;
    public final n.a.a<CrashReporter> apiProvider;
    public final n.a.a<TimeoutDetector> timeoutDetectorProvider;
    public final n.a.a<AnalyticsTracker> preferencesProvider;
    public final n.a.a<ChangePinPresenterHolder> pinManagerProvider;

    /**
     * Arguments must follow the constructor's order. analyticsProvider and preferencesProvider
     * share a type, so swapping them still compiles.
     */
    public static l.a<ChangePinActivity> create(
            n.a.a<ApplicationState> settingsProvider,
            n.a.a<DataProvider> dataProvider,
            n.a.a<AnalyticsTracker> analyticsProvider,
            n.a.a<FontManager> fontManagerProvider,
            n.a.a<CrashReporter> apiProvider,
            n.a.a<TimeoutDetector> timeoutDetectorProvider,
            n.a.a<AnalyticsTracker> preferencesProvider,
            n.a.a<ChangePinPresenterHolder> pinManagerProvider) {
        return new ChangePinActivityInjector(
                settingsProvider,
                dataProvider,
                analyticsProvider,
                fontManagerProvider,
                apiProvider,
                timeoutDetectorProvider,
                preferencesProvider,
                pinManagerProvider);
    }

    public ChangePinActivityInjector(
            n.a.a<ApplicationState> settingsProvider,
            n.a.a<DataProvider> dataProvider,
            n.a.a<AnalyticsTracker> analyticsProvider,
            n.a.a<FontManager> fontManagerProvider,
            n.a.a<CrashReporter> apiProvider,
            n.a.a<TimeoutDetector> timeoutDetectorProvider,
            n.a.a<AnalyticsTracker> preferencesProvider,
            n.a.a<ChangePinPresenterHolder> pinManagerProvider) {
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.apiProvider = apiProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.preferencesProvider = preferencesProvider;
        this.pinManagerProvider = pinManagerProvider;
    }


    @Override
    public void a(Object t) {
        ChangePinActivity container = (ChangePinActivity) t;
        // Casting null succeeds, so a null argument is caught here instead.
        if (container == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector
                .injectState(container, settingsProvider);
        BaseActivityInjector
                .injectDataProvider(container, dataProvider);
        BaseActivityInjector
                .injectAnalytics(container, analyticsProvider);
        BaseActivityInjector
                .injectFontManager(container, fontManagerProvider);
        // apiProvider supplies the CrashReporter handed to injectSession.
        BaseActivityInjector
                .injectSession(container, apiProvider);
        BaseActivityInjector
                .injectTimeoutDetector(container, timeoutDetectorProvider);
        // analyticsTracker comes from preferencesProvider. This is separate from the
        // injectAnalytics call above, which uses analyticsProvider.
        container.analyticsTracker = preferencesProvider.get();
        container.presenter = pinManagerProvider.get();
    }
}
