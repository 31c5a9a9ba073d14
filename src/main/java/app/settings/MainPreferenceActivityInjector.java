/*
 * Fills the injectable fields of a MainPreferenceActivity. The shared base-activity fields go
 * through BaseActivityInjector's static helpers, which are handed the Providers themselves. The
 * activity's own two fields are then set directly from their providers. create is a static factory
 * returning the same injector typed as MembersInjector<MainPreferenceActivity>.
 */
package app.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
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

public final class MainPreferenceActivityInjector implements MembersInjector {
    public final Provider<ApplicationState> accountService;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsTracker;
    public final Provider<FontManager> fontManager;
    /**
     * Names do not follow types here. preferenceStore supplies a CrashReporter and feeds
     * injectSession, appSettings supplies the Otto Bus, and sessionState supplies the
     * LogoutController.
     */
    public final Provider<CrashReporter> preferenceStore;
    public final Provider<TimeoutDetector> timeoutDetector;
    public final Provider<com.squareup.otto.Bus> appSettings;
    public final Provider<LogoutController> sessionState;

    /**
     * Builds an injector from the same providers in the same order as the constructor. The generic
     * return type lets callers hold a typed MembersInjector while the class itself implements the
     * raw interface.
     */
    public static MembersInjector<MainPreferenceActivity> create(final Provider<ApplicationState> accountService,
            final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsTracker,
            final Provider<FontManager> fontManager, final Provider<CrashReporter> preferenceStore,
            final Provider<TimeoutDetector> timeoutDetector, final Provider<com.squareup.otto.Bus> appSettings,
            final Provider<LogoutController> sessionState) {
        return new MainPreferenceActivityInjector(accountService, dataProvider, analyticsTracker, fontManager,
                preferenceStore, timeoutDetector, appSettings, sessionState);
    }

    public MainPreferenceActivityInjector(final Provider<ApplicationState> accountService,
            final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsTracker,
            final Provider<FontManager> fontManager, final Provider<CrashReporter> preferenceStore,
            final Provider<TimeoutDetector> timeoutDetector, final Provider<com.squareup.otto.Bus> appSettings,
            final Provider<LogoutController> sessionState) {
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
    public void injectMembers(final Object instance) {
        // Any other type fails at the cast with ClassCastException, and a null activity is stopped
        // by the next line before any provider is touched.
        MainPreferenceActivity activity = (MainPreferenceActivity) instance;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        // Base-activity fields are filled before the activity's own fields, and each helper
        // receives a Provider rather than a resolved value.
        BaseActivityInjector.injectState(activity, accountService);
        BaseActivityInjector.injectDataProvider(activity, dataProvider);
        BaseActivityInjector.injectAnalytics(activity, analyticsTracker);
        BaseActivityInjector.injectFontManager(activity, fontManager);
        BaseActivityInjector.injectSession(activity, preferenceStore);
        BaseActivityInjector.injectTimeoutDetector(activity, timeoutDetector);
        // eventBus and logoutManager are the only fields assigned directly here, each from one
        // get() per injection.
        activity.eventBus = appSettings.get();
        activity.logoutManager = sessionState.get();
    }
}
