/*
 * Injects a NoInfoDashboardActivity in three stages. First come the base dependencies (state, data
 * provider, analytics, fonts, the CrashReporter passed to injectSession, and the timeout detector)
 * through BaseActivityInjector. Then come the menu dependencies through MenuActivityInjector, and
 * last the activity's own navigation drawer and analytics fields. The constructor holds the
 * providers, which are called only during injectMembers, and the static create method wraps the
 * constructor and types the result for NoInfoDashboardActivity.
 */
package app.dashboard.inject;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.notifications.NotificationService;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;
import app.ui.alerts.MenuActivityInjector;
import app.cart.NavigationDrawerView;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class NoInfoDashboardActivityInjector implements MembersInjector {
    public final Provider<ApplicationState> networkProvider;
    public final Provider<DataProvider> dataProviderProvider;
    public final Provider<AnalyticsTracker> trackerProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> productSourceProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    /**
     * Four AnalyticsTracker providers are kept. trackerProvider feeds the base injector, this one
     * feeds MenuActivityInjector.injectAnalytics, analyticsProvider feeds injectMenuAnalytics, and
     * secondaryTrackerProvider feeds the activity's own analytics field.
     */
    public final Provider<AnalyticsTracker> appTrackerProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<NotificationService> timeoutHandlerProvider;
    public final Provider<NavigationDrawerView> catalogProvider;
    public final Provider<AnalyticsTracker> secondaryTrackerProvider;


    public NoInfoDashboardActivityInjector(Provider<ApplicationState> networkProvider, Provider<DataProvider> dataProviderProvider, Provider<AnalyticsTracker> trackerProvider, Provider<FontManager> fontManagerProvider, Provider<CrashReporter> productSourceProvider, Provider<TimeoutDetector> timeoutDetectorProvider, Provider<AnalyticsTracker> appTrackerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NotificationService> timeoutHandlerProvider, Provider<NavigationDrawerView> catalogProvider, Provider<AnalyticsTracker> secondaryTrackerProvider) {
        this.networkProvider = networkProvider;
        this.dataProviderProvider = dataProviderProvider;
        this.trackerProvider = trackerProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.productSourceProvider = productSourceProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.appTrackerProvider = appTrackerProvider;
        this.analyticsProvider = analyticsProvider;
        this.timeoutHandlerProvider = timeoutHandlerProvider;
        this.catalogProvider = catalogProvider;
        this.secondaryTrackerProvider = secondaryTrackerProvider;
    }


    /**
     * Returns the same injector typed as MembersInjector<NoInfoDashboardActivity>, with parameters
     * in the same order as the constructor.
     */
    public static MembersInjector<NoInfoDashboardActivity> create(Provider<ApplicationState> networkProvider, Provider<DataProvider> dataProviderProvider, Provider<AnalyticsTracker> trackerProvider, Provider<FontManager> fontManagerProvider, Provider<CrashReporter> productSourceProvider, Provider<TimeoutDetector> timeoutDetectorProvider, Provider<AnalyticsTracker> appTrackerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NotificationService> timeoutHandlerProvider, Provider<NavigationDrawerView> catalogProvider, Provider<AnalyticsTracker> secondaryTrackerProvider) {
        return new NoInfoDashboardActivityInjector(networkProvider, dataProviderProvider, trackerProvider, fontManagerProvider, productSourceProvider, timeoutDetectorProvider, appTrackerProvider, analyticsProvider, timeoutHandlerProvider, catalogProvider, secondaryTrackerProvider);
    }


    @Override
    public void injectMembers(Object instance) {
        // Casting null succeeds, so a null argument reaches requireNonNull and fails with its
        // message; an object that does not match fails here with ClassCastException.
        NoInfoDashboardActivity value = (NoInfoDashboardActivity) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        // Base dependencies are injected before the menu and activity-level ones, and the helpers
        // are handed providers rather than fetched objects.
        BaseActivityInjector.injectState(value, networkProvider);
        BaseActivityInjector.injectDataProvider(value, dataProviderProvider);
        BaseActivityInjector.injectAnalytics(value, trackerProvider);
        BaseActivityInjector.injectFontManager(value, fontManagerProvider);
        BaseActivityInjector.injectSession(value, productSourceProvider);
        // timeoutDetectorProvider is passed to both the base and the menu injector, so one binding
        // serves two injection points.
        BaseActivityInjector.injectTimeoutDetector(value, timeoutDetectorProvider);
        MenuActivityInjector.injectAnalytics(value, appTrackerProvider);
        MenuActivityInjector.injectMenuAnalytics(value, analyticsProvider);
        MenuActivityInjector.injectTimeoutDetector(value, timeoutDetectorProvider);
        // injectPaymentConfig receives the NotificationService provider that is stored as
        // timeoutHandlerProvider.
        MenuActivityInjector.injectPaymentConfig(value, timeoutHandlerProvider);
        // The activity's own fields are set last, after both helper injectors have run.
        value.navigationDrawer = catalogProvider.get();
        value.analytics = secondaryTrackerProvider.get();
    }
}
