/*
 * Injects the home activity's dependencies from twenty-two providers, each stored once by the
 * constructor or the static create factory. injectMembers first passes providers to the shared
 * base-activity and menu-activity injection helpers, then assigns the home activity's own fields
 * directly. Several providers are read more than once per injection: the state, settings store,
 * font manager and timeout detector providers. Whether the activity ends up with one shared object
 * or several therefore depends on each provider's scoping. Five providers share the
 * AnalyticsTracker type and are told apart only by constructor position, so callers must keep the
 * argument order exactly.
 */
package app.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.HomeNavigationPresenter;
import app.notifications.NotificationService;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;
import app.ui.alerts.MenuActivityInjector;
import app.cart.NavigationDrawerView;
import app.ui.dailyusage.controls.LoadStateListener;
import app.ui.orientation.OrientationChecker;

public final class HomeActivityInjector implements MembersInjector {

    /**
     * Read twice per injection: once through the base-activity helper and once for the activity's
     * session field.
     */
    public final Provider<ApplicationState> stateProvider;

    public final Provider<DataProvider> dataProvider;

    public final Provider<AnalyticsTracker> analyticsProvider;

    public final Provider<FontManager> fontManagerProvider;

    /**
     * Feeds both the base-activity session injection and, at the end of injectMembers, the
     * activity's settingsStore field.
     */
    public final Provider<CrashReporter> settingsStoreProvider;

    /**
     * Read three times per injection: by the base helper, by the menu helper and by the direct
     * timeoutDetector assignment.
     */
    public final Provider<TimeoutDetector> timeoutDetectorProvider;

    /**
     * Of the two menu-level tracker providers, this one goes to
     * MenuActivityInjector.injectAnalytics and cartAnalyticsProvider goes to injectMenuAnalytics.
     */
    public final Provider<AnalyticsTracker> menuAnalyticsProvider;

    public final Provider<AnalyticsTracker> cartAnalyticsProvider;

    /**
     * Handed only to the menu helper's injectPaymentConfig, not assigned to a field of its own.
     */
    public final Provider<NotificationService> notificationServiceProvider;

    public final Provider<TooltipState> tooltipStateProvider;

    public final Provider<HomeNavigationPresenter> homeNavigationPresenterProvider;

    public final Provider<NavigationDrawerView> navigationDrawerViewProvider;
    /**
     * These three tracker providers go, in order, to dashboardTracker, refreshTracker and
     * cartTracker. Swapping two of them in a call would still compile but wire the wrong tracker.
     */
    public final Provider<AnalyticsTracker> dashboardTrackerProvider;
    public final Provider<AnalyticsTracker> refreshTrackerProvider;
    public final Provider<AnalyticsTracker> cartTrackerProvider;
    public final Provider<HomeTabHelper> homeTabHelperProvider;
    public final Provider<LoadStateListener> loadStateListenerProvider;
    public final Provider<BillingPeriodSelection> billingPeriodSelectionProvider;
    public final Provider<HomePropertyListener> homePropertyListenerProvider;
    public final Provider<OrientationChecker> orientationCheckerProvider;
    public final Provider<TooltipDisplayer> tooltipDisplayerProvider;
    public final Provider<SnackbarQueue> snackbarQueueProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs, so building the
     * injector creates no dependencies.
     */
    public HomeActivityInjector(
            Provider<ApplicationState> stateProvider,
            Provider<DataProvider> dataProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> settingsStoreProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider,
            Provider<AnalyticsTracker> menuAnalyticsProvider,
            Provider<AnalyticsTracker> cartAnalyticsProvider,
            Provider<NotificationService> notificationServiceProvider,
            Provider<TooltipState> tooltipStateProvider,
            Provider<HomeNavigationPresenter> homeNavigationPresenterProvider,
            Provider<NavigationDrawerView> navigationDrawerViewProvider,
            Provider<AnalyticsTracker> dashboardTrackerProvider,
            Provider<AnalyticsTracker> refreshTrackerProvider,
            Provider<AnalyticsTracker> cartTrackerProvider,
            Provider<HomeTabHelper> homeTabHelperProvider,
            Provider<LoadStateListener> loadStateListenerProvider,
            Provider<BillingPeriodSelection> billingPeriodSelectionProvider,
            Provider<HomePropertyListener> homePropertyListenerProvider,
            Provider<OrientationChecker> orientationCheckerProvider,
            Provider<TooltipDisplayer> tooltipDisplayerProvider,
            Provider<SnackbarQueue> snackbarQueueProvider
    ) {
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.menuAnalyticsProvider = menuAnalyticsProvider;
        this.cartAnalyticsProvider = cartAnalyticsProvider;
        this.notificationServiceProvider = notificationServiceProvider;
        this.tooltipStateProvider = tooltipStateProvider;
        this.homeNavigationPresenterProvider = homeNavigationPresenterProvider;
        this.navigationDrawerViewProvider = navigationDrawerViewProvider;
        this.dashboardTrackerProvider = dashboardTrackerProvider;
        this.refreshTrackerProvider = refreshTrackerProvider;
        this.cartTrackerProvider = cartTrackerProvider;
        this.homeTabHelperProvider = homeTabHelperProvider;
        this.loadStateListenerProvider = loadStateListenerProvider;
        this.billingPeriodSelectionProvider = billingPeriodSelectionProvider;
        this.homePropertyListenerProvider = homePropertyListenerProvider;
        this.orientationCheckerProvider = orientationCheckerProvider;
        this.tooltipDisplayerProvider = tooltipDisplayerProvider;
        this.snackbarQueueProvider = snackbarQueueProvider;
    }

    @Override
    public void injectMembers(Object target) {
        // Casting first means a target of another type fails with ClassCastException, while null
        // passes the cast and is rejected by requireNonNull with the message given.
        HomeActivity instance = (HomeActivity) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The base and menu helpers receive the providers themselves rather than resolved
        // instances, and they run before any direct field assignment below.
        BaseActivityInjector.injectState(instance, this.stateProvider);
        BaseActivityInjector.injectDataProvider(instance, this.dataProvider);
        BaseActivityInjector.injectAnalytics(instance, this.analyticsProvider);
        BaseActivityInjector.injectFontManager(instance, this.fontManagerProvider);
        BaseActivityInjector.injectSession(instance, this.settingsStoreProvider);
        BaseActivityInjector.injectTimeoutDetector(instance, this.timeoutDetectorProvider);
        // The menu helpers reuse the timeout detector provider already given to the base helper,
        // and the notification service provider goes to injectPaymentConfig.
        MenuActivityInjector.injectAnalytics(instance, this.menuAnalyticsProvider);
        MenuActivityInjector.injectMenuAnalytics(instance, this.cartAnalyticsProvider);
        MenuActivityInjector.injectTimeoutDetector(instance, this.timeoutDetectorProvider);
        MenuActivityInjector.injectPaymentConfig(instance, this.notificationServiceProvider);
        // From here each home activity field gets one get call. Field names often differ from
        // provider names: the TooltipState becomes tooltipHelper, the LoadStateListener
        // fragmentNavigator and the OrientationChecker uiConfig. Match fields by provider type,
        // not by name.
        instance.tooltipHelper = this.tooltipStateProvider.get();
        instance.homePresenter = this.homeNavigationPresenterProvider.get();
        // A second read of the state provider, after the base helper's injectState call.
        instance.session = this.stateProvider.get();
        instance.drawerHelper = this.navigationDrawerViewProvider.get();
        instance.timeoutDetector = this.timeoutDetectorProvider.get();
        instance.dashboardTracker = this.dashboardTrackerProvider.get();
        instance.refreshTracker = this.refreshTrackerProvider.get();
        instance.cartTracker = this.cartTrackerProvider.get();
        // The HomeTabHelper instance is stored as navigationState and the BillingPeriodSelection
        // as periodSelector.
        instance.navigationState = this.homeTabHelperProvider.get();
        instance.fragmentNavigator = this.loadStateListenerProvider.get();
        instance.periodSelector = this.billingPeriodSelectionProvider.get();
        HomePropertyListener propertyListener = this.homePropertyListenerProvider.get();
        instance.uiConfig = this.orientationCheckerProvider.get();
        instance.dialogHelper = this.tooltipDisplayerProvider.get();
        instance.messenger = this.snackbarQueueProvider.get();

        // The settings store and font manager providers are read a second time here, after the
        // base helper already used them.
        instance.settingsStore = this.settingsStoreProvider.get();
        instance.fontManager2 = this.fontManagerProvider.get();
    }

    /**
     * Static factory that passes its twenty-two providers straight to the constructor in the same
     * order and returns the injector typed as MembersInjector<HomeActivity>.
     */
    public static MembersInjector<HomeActivity> create(
            Provider<ApplicationState> stateProvider,
            Provider<DataProvider> dataProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> settingsStoreProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider,
            Provider<AnalyticsTracker> menuAnalyticsProvider,
            Provider<AnalyticsTracker> cartAnalyticsProvider,
            Provider<NotificationService> notificationServiceProvider,
            Provider<TooltipState> tooltipStateProvider,
            Provider<HomeNavigationPresenter> homeNavigationPresenterProvider,
            Provider<NavigationDrawerView> navigationDrawerViewProvider,
            Provider<AnalyticsTracker> dashboardTrackerProvider,
            Provider<AnalyticsTracker> refreshTrackerProvider,
            Provider<AnalyticsTracker> cartTrackerProvider,
            Provider<HomeTabHelper> homeTabHelperProvider,
            Provider<LoadStateListener> loadStateListenerProvider,
            Provider<BillingPeriodSelection> billingPeriodSelectionProvider,
            Provider<HomePropertyListener> homePropertyListenerProvider,
            Provider<OrientationChecker> orientationCheckerProvider,
            Provider<TooltipDisplayer> tooltipDisplayerProvider,
            Provider<SnackbarQueue> snackbarQueueProvider
    ) {
        return new HomeActivityInjector(stateProvider, dataProvider, analyticsProvider,
                fontManagerProvider, settingsStoreProvider,
                timeoutDetectorProvider, menuAnalyticsProvider, cartAnalyticsProvider,
                notificationServiceProvider, tooltipStateProvider,
                homeNavigationPresenterProvider, navigationDrawerViewProvider,
                dashboardTrackerProvider, refreshTrackerProvider, cartTrackerProvider,
                homeTabHelperProvider, loadStateListenerProvider,
                billingPeriodSelectionProvider, homePropertyListenerProvider,
                orientationCheckerProvider, tooltipDisplayerProvider, snackbarQueueProvider);
    }
}
