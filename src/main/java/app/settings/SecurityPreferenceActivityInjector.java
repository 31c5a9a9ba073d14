/*
 * Fills the injectable fields of a SecurityPreferenceActivity. The base-activity fields go through
 * BaseActivityInjector's static helpers, which are handed the Providers, and three
 * activity-specific fields are then assigned from get(). create is a static factory returning the
 * same injector typed as MembersInjector<SecurityPreferenceActivity>.
 */
package app.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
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

public final class SecurityPreferenceActivityInjector implements MembersInjector {
    public final Provider<ApplicationState> accountService;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsTracker;
    public final Provider<FontManager> fontManager;
    /**
     * preferenceStore supplies a CrashReporter and feeds injectSession.
     */
    public final Provider<CrashReporter> preferenceStore;
    public final Provider<TimeoutDetector> timeoutDetector;
    /**
     * A second AnalyticsTracker provider. It fills activity.analytics, while analyticsTracker goes
     * to the base helper, and whether the two give one instance depends on the bindings.
     */
    public final Provider<AnalyticsTracker> secondaryAnalytics;
    public final Provider<SharedPreferences> sharedPreferences;

    /**
     * analyticsTracker and secondaryAnalytics share a type, so swapping them in a call to create
     * or the constructor still compiles; keep the argument order.
     */
    public static MembersInjector<SecurityPreferenceActivity> create(final Provider<ApplicationState> accountService,
            final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsTracker,
            final Provider<FontManager> fontManager, final Provider<CrashReporter> preferenceStore,
            final Provider<TimeoutDetector> timeoutDetector, final Provider<AnalyticsTracker> secondaryAnalytics,
            final Provider<SharedPreferences> sharedPreferences) {
        return new SecurityPreferenceActivityInjector(accountService, dataProvider, analyticsTracker, fontManager,
                preferenceStore, timeoutDetector, secondaryAnalytics, sharedPreferences);
    }

    public SecurityPreferenceActivityInjector(final Provider<ApplicationState> accountService,
            final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsTracker,
            final Provider<FontManager> fontManager, final Provider<CrashReporter> preferenceStore,
            final Provider<TimeoutDetector> timeoutDetector, final Provider<AnalyticsTracker> secondaryAnalytics,
            final Provider<SharedPreferences> sharedPreferences) {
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
    public void injectMembers(final Object instance) {
        SecurityPreferenceActivity activity = (SecurityPreferenceActivity) instance;
        // Other types fail with ClassCastException at the cast, and null fails here with
        // NullPointerException before any provider is used.
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(activity, accountService);
        BaseActivityInjector.injectDataProvider(activity, dataProvider);
        BaseActivityInjector.injectAnalytics(activity, analyticsTracker);
        BaseActivityInjector.injectFontManager(activity, fontManager);
        BaseActivityInjector.injectSession(activity, preferenceStore);
        BaseActivityInjector.injectTimeoutDetector(activity, timeoutDetector);
        // accountService is also handed to injectState, and get() is called again for pinManager,
        // so whether both fields hold one ApplicationState depends on its binding.
        activity.pinManager = accountService.get();
        activity.analytics = secondaryAnalytics.get();
        activity.sharedPreferences = sharedPreferences.get();
    }
}
