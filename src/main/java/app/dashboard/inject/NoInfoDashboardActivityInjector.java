package app.dashboard.inject;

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

/**
 * Fills a NoInfoDashboardActivity through the shared base and menu helpers, then sets its own two
 * fields.
 */
public final class NoInfoDashboardActivityInjector implements l.a {
    public final n.a.a<ApplicationState> networkProvider;
    public final n.a.a<DataProvider> dataProviderProvider;
    public final n.a.a<AnalyticsTracker> trackerProvider;
    public final n.a.a<FontManager> fontManagerProvider;
    public final n.a.a<CrashReporter> productSourceProvider;
    public final n.a.a<TimeoutDetector> timeoutDetectorProvider;
    /**
     * Four separate AnalyticsTracker providers feed different targets; swapping these constructor
     * arguments still compiles but wires the wrong tracker.
     */
    public final n.a.a<AnalyticsTracker> appTrackerProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<NotificationService> timeoutHandlerProvider;
    public final n.a.a<NavigationDrawerView> catalogProvider;
    public final n.a.a<AnalyticsTracker> secondaryTrackerProvider;


    public NoInfoDashboardActivityInjector(n.a.a<ApplicationState> networkProvider, n.a.a<DataProvider> dataProviderProvider, n.a.a<AnalyticsTracker> trackerProvider, n.a.a<FontManager> fontManagerProvider, n.a.a<CrashReporter> productSourceProvider, n.a.a<TimeoutDetector> timeoutDetectorProvider, n.a.a<AnalyticsTracker> appTrackerProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<NotificationService> timeoutHandlerProvider, n.a.a<NavigationDrawerView> catalogProvider, n.a.a<AnalyticsTracker> secondaryTrackerProvider) {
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
     * Only forwards to the constructor, keeping the same argument order.
     */
    public static l.a<NoInfoDashboardActivity> create(n.a.a<ApplicationState> networkProvider, n.a.a<DataProvider> dataProviderProvider, n.a.a<AnalyticsTracker> trackerProvider, n.a.a<FontManager> fontManagerProvider, n.a.a<CrashReporter> productSourceProvider, n.a.a<TimeoutDetector> timeoutDetectorProvider, n.a.a<AnalyticsTracker> appTrackerProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<NotificationService> timeoutHandlerProvider, n.a.a<NavigationDrawerView> catalogProvider, n.a.a<AnalyticsTracker> secondaryTrackerProvider) {
        return new NoInfoDashboardActivityInjector(networkProvider, dataProviderProvider, trackerProvider, fontManagerProvider, productSourceProvider, timeoutDetectorProvider, appTrackerProvider, analyticsProvider, timeoutHandlerProvider, catalogProvider, secondaryTrackerProvider);
    }


    @Override
    public void a(Object instance) {
        NoInfoDashboardActivity value = (NoInfoDashboardActivity) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        // Base helper injections run first, then the menu ones, then the activity's own fields.
        BaseActivityInjector.injectState(value, networkProvider);
        BaseActivityInjector.injectDataProvider(value, dataProviderProvider);
        BaseActivityInjector.injectAnalytics(value, trackerProvider);
        BaseActivityInjector.injectFontManager(value, fontManagerProvider);
        // The crash reporter provider is passed to injectSession, and further down the
        // notification service goes to injectPaymentConfig.
        BaseActivityInjector.injectSession(value, productSourceProvider);
        BaseActivityInjector.injectTimeoutDetector(value, timeoutDetectorProvider);
        MenuActivityInjector.injectAnalytics(value, appTrackerProvider);
        MenuActivityInjector.injectMenuAnalytics(value, analyticsProvider);
        // The same timeout detector provider feeds both helpers, so its get is called twice per
        // injection.
        MenuActivityInjector.injectTimeoutDetector(value, timeoutDetectorProvider);
        MenuActivityInjector.injectPaymentConfig(value, timeoutHandlerProvider);
        // The navigation drawer view is stored in presenter2.
        value.presenter2 = catalogProvider.get();
        value.analytics3 = secondaryTrackerProvider.get();
    }
}
