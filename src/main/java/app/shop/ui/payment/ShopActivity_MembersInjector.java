/*
 * Fills a shop activity's dependencies from eleven javax.inject providers under Dagger's
 * MembersInjector contract. Injection runs in three layers: the base-activity injector takes six
 * providers and the menu-activity injector takes four. The shop activity's own four fields are
 * then set from the providers' get results. Several providers serve more than one layer, so one
 * dependency type reaches the activity through different fields. Whether those fields hold one
 * object or several depends on each provider's scope.
 */
package app.shop.ui.payment;

import app.analytics.AnalyticsTracker;
import app.cart.NavigationDrawerView;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.notifications.NotificationService;
import app.presenter.AccountReviewsInteractor;
import app.ui.alerts.BaseActivityInjector;
import app.ui.alerts.MenuActivityInjector;
import dagger.MembersInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.shop.ShopActivity;
import nz.co.alvorio.android.ui.text.FontManager;

@SuppressWarnings({"SameReturnValue", "ProhibitedExceptionDeclared", "TypeMayBeWeakened"})
public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
    public final javax.inject.Provider<ApplicationState> stateFactory;
    public final javax.inject.Provider<DataProvider> dataProviderFactory;
    public final javax.inject.Provider<AnalyticsTracker> analyticsFactory;
    public final javax.inject.Provider<FontManager> fontManagerFactory;
    public final javax.inject.Provider<CrashReporter> trackerFactory;
    public final javax.inject.Provider<TimeoutDetector> timeoutDetectorFactory;
    // These are two more AnalyticsTracker providers besides analyticsFactory. They are told apart
    // only by constructor position, so argument order decides which tracker reaches which menu
    // field.
    public final javax.inject.Provider<AnalyticsTracker> shopAnalyticsFactory;
    public final javax.inject.Provider<AnalyticsTracker> productAnalyticsFactory;
    public final javax.inject.Provider<NotificationService> configFactory;
    public final javax.inject.Provider<AccountReviewsInteractor> shopRepositoryFactory;
    public final javax.inject.Provider<NavigationDrawerView> navigatorFactory;

    public ShopActivity_MembersInjector(javax.inject.Provider<ApplicationState> stateFactory,
                                         javax.inject.Provider<DataProvider> dataProviderFactory, javax.inject.Provider<AnalyticsTracker> analyticsFactory,
                                         javax.inject.Provider<FontManager> fontManagerFactory, javax.inject.Provider<CrashReporter> trackerFactory,
                                         javax.inject.Provider<TimeoutDetector> timeoutDetectorFactory,
                                         javax.inject.Provider<AnalyticsTracker> shopAnalyticsFactory,
                                         javax.inject.Provider<AnalyticsTracker> productAnalyticsFactory,
                                         javax.inject.Provider<NotificationService> configFactory,
                                         javax.inject.Provider<AccountReviewsInteractor> shopRepositoryFactory,
                                         javax.inject.Provider<NavigationDrawerView> navigatorFactory) {
        this.stateFactory = stateFactory;
        this.dataProviderFactory = dataProviderFactory;
        this.analyticsFactory = analyticsFactory;
        this.fontManagerFactory = fontManagerFactory;
        this.trackerFactory = trackerFactory;
        this.timeoutDetectorFactory = timeoutDetectorFactory;
        this.shopAnalyticsFactory = shopAnalyticsFactory;
        this.productAnalyticsFactory = productAnalyticsFactory;
        this.configFactory = configFactory;
        this.shopRepositoryFactory = shopRepositoryFactory;
        this.navigatorFactory = navigatorFactory;
    }

    // Static entry point that only forwards all eleven providers, in order, to the constructor.
    public static MembersInjector<ShopActivity> create(javax.inject.Provider<ApplicationState> stateFactory,
                                                     javax.inject.Provider<DataProvider> dataProviderFactory,
                                                     javax.inject.Provider<AnalyticsTracker> analyticsFactory,
                                                     javax.inject.Provider<FontManager> fontManagerFactory,
                                                     javax.inject.Provider<CrashReporter> trackerFactory,
                                                     javax.inject.Provider<TimeoutDetector> timeoutDetectorFactory,
                                                     javax.inject.Provider<AnalyticsTracker> shopAnalyticsFactory,
                                                     javax.inject.Provider<AnalyticsTracker> productAnalyticsFactory,
                                                     javax.inject.Provider<NotificationService> configFactory,
                                                     javax.inject.Provider<AccountReviewsInteractor> shopRepositoryFactory,
                                                     javax.inject.Provider<NavigationDrawerView> navigatorFactory) {
        return new ShopActivity_MembersInjector(stateFactory, dataProviderFactory, analyticsFactory, fontManagerFactory, trackerFactory, timeoutDetectorFactory, shopAnalyticsFactory, productAnalyticsFactory, configFactory, shopRepositoryFactory, navigatorFactory);
    }

    @Override
    public void injectMembers(final ShopActivity instance) {
        // A null activity throws before any provider is touched, leaving nothing half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-layer injection comes first, in the same order the product detail injector uses.
        BaseActivityInjector.injectState(instance, stateFactory);
        BaseActivityInjector.injectDataProvider(instance, dataProviderFactory);
        BaseActivityInjector.injectAnalytics(instance, analyticsFactory);
        BaseActivityInjector.injectFontManager(instance, fontManagerFactory);
        // The crash reporter provider fills the base session slot here and the tracker field
        // below.
        BaseActivityInjector.injectSession(instance, trackerFactory);
        BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorFactory);
        // The menu layer gets the shop and product analytics providers, not the analyticsFactory
        // used above.
        MenuActivityInjector.injectAnalytics(instance, shopAnalyticsFactory);
        MenuActivityInjector.injectMenuAnalytics(instance, productAnalyticsFactory);
        // timeoutDetectorFactory is handed to both the base and the menu layers.
        MenuActivityInjector.injectTimeoutDetector(instance, timeoutDetectorFactory);
        // The notification service provider goes to the payment config slot.
        MenuActivityInjector.injectPaymentConfig(instance, configFactory);
        // stateFactory is asked again after the base layer received it, so session equals the
        // base-layer state only if that provider returns the same object each time.
        instance.session = stateFactory.get();
        instance.reviewsInteractor = shopRepositoryFactory.get();
        // The navigation drawer provider supplies the lifecycle delegate field.
        instance.lifecycleDelegate = navigatorFactory.get();
        // Set last, from the same provider the base layer got for its session slot.
        instance.tracker = trackerFactory.get();
    }
}
