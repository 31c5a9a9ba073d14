/*
 * Fills a BaseActivityWithMenu's fields from nine stored providers. injectMembers first writes the
 * six fields that BaseActivityInjector also covers, then the menu fields analytics2,
 * navigationAnalytics, timeoutDetector2 and badgeCounter. create is a static factory that only
 * passes its arguments to the constructor. Each static inject method sets one menu field from a
 * provider passed in by the caller.
 */
package app.ui.alerts;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.notifications.NotificationService;
import app.core.state.ApplicationState;
import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.BaseActivityWithMenu;
import nz.co.alvorio.android.ui.text.FontManager;

public final class MenuActivityInjector implements MembersInjector<BaseActivityWithMenu> {
    public final Provider<ApplicationState> stateProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> sessionProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    /**
     * Three providers share the AnalyticsTracker type, so only their position in the constructor
     * decides which field each one fills.
     */
    public final Provider<AnalyticsTracker> menuAnalyticsProvider;
    public final Provider<AnalyticsTracker> cartAnalyticsProvider;
    public final Provider<NotificationService> paymentConfigProvider;

    public MenuActivityInjector(Provider<ApplicationState> stateProvider,
                                      Provider<DataProvider> dataProvider,
                                      Provider<AnalyticsTracker> analyticsProvider,
                                      Provider<FontManager> fontManagerProvider,
                                      Provider<CrashReporter> sessionProvider,
                                      Provider<TimeoutDetector> timeoutDetectorProvider,
                                      Provider<AnalyticsTracker> menuAnalyticsProvider,
                                      Provider<AnalyticsTracker> cartAnalyticsProvider,
                                      Provider<NotificationService> paymentConfigProvider) {

        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.sessionProvider = sessionProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.menuAnalyticsProvider = menuAnalyticsProvider;
        this.cartAnalyticsProvider = cartAnalyticsProvider;
        this.paymentConfigProvider = paymentConfigProvider;
    }

    /**
     * The first parameter is stored as stateProvider, so it supplies the accountManager field.
     */
    public static MembersInjector<BaseActivityWithMenu> create(Provider<ApplicationState> accountManagerProvider,
            Provider<DataProvider> dataProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> sessionProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider,
            Provider<AnalyticsTracker> menuAnalyticsProvider,
            Provider<AnalyticsTracker> cartAnalyticsProvider,
            Provider<NotificationService> paymentConfigProvider) {

        return new MenuActivityInjector(accountManagerProvider,
                dataProvider,
                analyticsProvider,
                fontManagerProvider,
                sessionProvider,
                timeoutDetectorProvider,
                menuAnalyticsProvider,
                cartAnalyticsProvider,
                paymentConfigProvider);
    }

    /**
     * The NotificationService from this provider is stored in badgeCounter.
     */
    public static void injectPaymentConfig(BaseActivityWithMenu menuInstance,
                                                  Provider<NotificationService> paymentConfigProvider) {
        menuInstance.badgeCounter = paymentConfigProvider.get();
    }

    /**
     * Sets analytics2 from whichever provider the caller passes. injectMembers fills analytics2
     * from menuAnalyticsProvider, not from analyticsProvider.
     */
    public static void injectAnalytics(BaseActivityWithMenu menuInstance,
                                              Provider<AnalyticsTracker> analyticsProvider) {
        menuInstance.analytics2 = analyticsProvider.get();
    }

    /**
     * Sets navigationAnalytics from the provider passed in. injectMembers fills
     * navigationAnalytics from cartAnalyticsProvider instead.
     */
    public static void injectMenuAnalytics(BaseActivityWithMenu menuInstance,
                                                  Provider<AnalyticsTracker> menuAnalyticsProvider) {
        menuInstance.navigationAnalytics = menuAnalyticsProvider.get();
    }

    public static void injectTimeoutDetector(BaseActivityWithMenu menuInstance,
                                                    Provider<TimeoutDetector> timeoutDetectorProvider) {
        menuInstance.timeoutDetector2 = timeoutDetectorProvider.get();
    }

    /**
     * A null instance throws before any provider is used. Otherwise the fields are written in
     * order, so a provider that throws leaves the earlier fields set and the rest untouched.
     */
    @Override
    public void injectMembers(final BaseActivityWithMenu menuInstance) {
        if (menuInstance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            menuInstance.accountManager = stateProvider.get();
            menuInstance.dataProvider = dataProvider.get();
            menuInstance.analytics = analyticsProvider.get();
            menuInstance.fontManager = fontManagerProvider.get();
            menuInstance.errorHandler = sessionProvider.get();
            // timeoutDetector and timeoutDetector2 come from two separate get() calls on the same
            // provider. They share one object only if that provider returns the same instance each
            // time.
            menuInstance.timeoutDetector = timeoutDetectorProvider.get();
            menuInstance.analytics2 = menuAnalyticsProvider.get();
            menuInstance.navigationAnalytics = cartAnalyticsProvider.get();
            menuInstance.timeoutDetector2 = timeoutDetectorProvider.get();
            menuInstance.badgeCounter = paymentConfigProvider.get();
        }
    }
}
