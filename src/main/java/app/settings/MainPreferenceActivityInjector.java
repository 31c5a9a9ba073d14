package app.settings;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter.LogoutController;
import app.ui.alerts.BaseActivityInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.settings.MainPreferenceActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class MainPreferenceActivityInjector implements l.a {
    public final n.a.a<ApplicationState> accountService;
    public final n.a.a<DataProvider> dataProvider;
    public final n.a.a<AnalyticsTracker> analyticsTracker;
    public final n.a.a<FontManager> fontManager;
    /**
     * preferenceStore holds a CrashReporter source, and injectPreferenceStore receives it under
     * that name.
     */
    public final n.a.a<CrashReporter> preferenceStore;
    public final n.a.a<TimeoutDetector> timeoutDetector;
    public final n.a.a<k.h.a.b> appSettings;
    public final n.a.a<LogoutController> sessionState;

    /**
     * Static factory; the arguments reach the constructor in the same order.
     */
    public static l.a<MainPreferenceActivity> create(final n.a.a<ApplicationState> accountService,
            final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsTracker,
            final n.a.a<FontManager> fontManager, final n.a.a<CrashReporter> preferenceStore,
            final n.a.a<TimeoutDetector> timeoutDetector, final n.a.a<k.h.a.b> appSettings,
            final n.a.a<LogoutController> sessionState) {
        return new MainPreferenceActivityInjector(accountService, dataProvider, analyticsTracker, fontManager,
                preferenceStore, timeoutDetector, appSettings, sessionState);
    }

    public MainPreferenceActivityInjector(final n.a.a<ApplicationState> accountService,
            final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsTracker,
            final n.a.a<FontManager> fontManager, final n.a.a<CrashReporter> preferenceStore,
            final n.a.a<TimeoutDetector> timeoutDetector, final n.a.a<k.h.a.b> appSettings,
            final n.a.a<LogoutController> sessionState) {
        this.accountService = accountService;
        this.dataProvider = dataProvider;
        this.analyticsTracker = analyticsTracker;
        this.fontManager = fontManager;
        this.preferenceStore = preferenceStore;
        this.timeoutDetector = timeoutDetector;
        this.appSettings = appSettings;
        this.sessionState = sessionState;
    }

    @Override
    public void a(final Object instance) {
        MainPreferenceActivity activity = (MainPreferenceActivity) instance;
        // Null passes the cast, so this check rejects it before any helper runs.
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        // The BaseActivityInjector helpers take the sources themselves, while the two
        // activity-specific fields below take get() results directly.
        BaseActivityInjector.injectAccountService(activity, accountService);
        BaseActivityInjector.injectDataProvider(activity, dataProvider);
        BaseActivityInjector.injectAnalyticsTracker(activity, analyticsTracker);
        BaseActivityInjector.injectFontManager(activity, fontManager);
        BaseActivityInjector.injectPreferenceStore(activity, preferenceStore);
        BaseActivityInjector.injectTimeoutDetector(activity, timeoutDetector);
        activity.appSettings = appSettings.get();
        activity.sessionState = sessionState.get();
    }
}
