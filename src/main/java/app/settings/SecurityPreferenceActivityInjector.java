package app.settings;

import android.content.SharedPreferences;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.settings.SecurityPreferenceActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class SecurityPreferenceActivityInjector implements l.a {
    public final n.a.a<ApplicationState> accountService;
    public final n.a.a<DataProvider> dataProvider;
    public final n.a.a<AnalyticsTracker> analyticsTracker;
    public final n.a.a<FontManager> fontManager;
    public final n.a.a<CrashReporter> preferenceStore;
    public final n.a.a<TimeoutDetector> timeoutDetector;
    /**
     * A second AnalyticsTracker source, separate from analyticsTracker; it fills
     * activity.analytics while analyticsTracker goes through BaseActivityInjector.
     */
    public final n.a.a<AnalyticsTracker> secondaryAnalytics;
    public final n.a.a<SharedPreferences> sharedPreferences;

    /**
     * Static factory; arguments reach the constructor in the same order, so the two
     * AnalyticsTracker parameters can be swapped without a type error.
     */
    public static l.a<SecurityPreferenceActivity> create(final n.a.a<ApplicationState> accountService,
            final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsTracker,
            final n.a.a<FontManager> fontManager, final n.a.a<CrashReporter> preferenceStore,
            final n.a.a<TimeoutDetector> timeoutDetector, final n.a.a<AnalyticsTracker> secondaryAnalytics,
            final n.a.a<SharedPreferences> sharedPreferences) {
        return new SecurityPreferenceActivityInjector(accountService, dataProvider, analyticsTracker, fontManager,
                preferenceStore, timeoutDetector, secondaryAnalytics, sharedPreferences);
    }

    public SecurityPreferenceActivityInjector(final n.a.a<ApplicationState> accountService,
            final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsTracker,
            final n.a.a<FontManager> fontManager, final n.a.a<CrashReporter> preferenceStore,
            final n.a.a<TimeoutDetector> timeoutDetector, final n.a.a<AnalyticsTracker> secondaryAnalytics,
            final n.a.a<SharedPreferences> sharedPreferences) {
        this.accountService = accountService;
        this.dataProvider = dataProvider;
        this.analyticsTracker = analyticsTracker;
        this.fontManager = fontManager;
        this.preferenceStore = preferenceStore;
        this.timeoutDetector = timeoutDetector;
        this.secondaryAnalytics = secondaryAnalytics;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void a(final Object instance) {
        SecurityPreferenceActivity activity = (SecurityPreferenceActivity) instance;
        // Null passes the cast, so this check rejects it before the helpers run.
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectAccountService(activity, accountService);
        BaseActivityInjector.injectDataProvider(activity, dataProvider);
        BaseActivityInjector.injectAnalyticsTracker(activity, analyticsTracker);
        BaseActivityInjector.injectFontManager(activity, fontManager);
        BaseActivityInjector.injectPreferenceStore(activity, preferenceStore);
        BaseActivityInjector.injectTimeoutDetector(activity, timeoutDetector);
        // pinManager comes from the same accountService source passed to injectAccountService
        // above; whether both calls give one instance depends on that source.
        activity.pinManager = accountService.get();
        activity.analytics = secondaryAnalytics.get();
        activity.sharedPreferences = sharedPreferences.get();
    }
}
