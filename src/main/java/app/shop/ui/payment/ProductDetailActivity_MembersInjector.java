/*
 * Fills a product detail activity's dependencies from seven javax.inject providers under Dagger's
 * MembersInjector contract. The static create method and the constructor only store the providers,
 * and nothing is fetched until injectMembers runs. That call hands six providers to the shared
 * base-activity injector and then reads the demo configuration into the activity itself. One
 * injector can therefore serve many activity instances, each getting whatever its providers yield
 * at that moment.
 */
package app.shop.ui.payment;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import dagger.MembersInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.ui.shop.ProductDetailActivity;
import nz.co.alvorio.android.ui.text.FontManager;

@SuppressWarnings({"SameReturnValue", "ProhibitedExceptionDeclared", "TypeMayBeWeakened"})
public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
    // Providers are kept rather than values, so each injection asks again; whether that yields a
    // shared or a new object is up to the provider.
    public final javax.inject.Provider<ApplicationState> stateFactory;
    public final javax.inject.Provider<DataProvider> dataProviderFactory;
    public final javax.inject.Provider<AnalyticsTracker> analyticsFactory;
    public final javax.inject.Provider<FontManager> fontManagerFactory;
    public final javax.inject.Provider<CrashReporter> trackerFactory;
    public final javax.inject.Provider<TimeoutDetector> timeoutDetectorFactory;
    public final javax.inject.Provider<DemoConfig> demoConfigFactory;

    public ProductDetailActivity_MembersInjector(javax.inject.Provider<ApplicationState> stateFactory,
                                                  javax.inject.Provider<DataProvider> dataProviderFactory,
                                                  javax.inject.Provider<AnalyticsTracker> analyticsFactory,
                                                  javax.inject.Provider<FontManager> fontManagerFactory,
                                                  javax.inject.Provider<CrashReporter> trackerFactory,
                                                  javax.inject.Provider<TimeoutDetector> timeoutDetectorFactory,
                                                  javax.inject.Provider<DemoConfig> demoConfigFactory) {
        this.stateFactory = stateFactory;
        this.dataProviderFactory = dataProviderFactory;
        this.analyticsFactory = analyticsFactory;
        this.fontManagerFactory = fontManagerFactory;
        this.trackerFactory = trackerFactory;
        this.timeoutDetectorFactory = timeoutDetectorFactory;
        this.demoConfigFactory = demoConfigFactory;
    }

    // Static entry point equal to calling the constructor, returned as the interface type.
    public static MembersInjector<ProductDetailActivity> create(javax.inject.Provider<ApplicationState> stateFactory, javax.inject.Provider<DataProvider> dataProviderFactory, javax.inject.Provider<AnalyticsTracker> analyticsFactory, javax.inject.Provider<FontManager> fontManagerFactory, javax.inject.Provider<CrashReporter> trackerFactory, javax.inject.Provider<TimeoutDetector> timeoutDetectorFactory, javax.inject.Provider<DemoConfig> demoConfigFactory) {
        return new ProductDetailActivity_MembersInjector(stateFactory, dataProviderFactory, analyticsFactory, fontManagerFactory, trackerFactory, timeoutDetectorFactory, demoConfigFactory);
    }

    @Override
    public void injectMembers(final ProductDetailActivity instance) {
        // Fails fast on null, so no provider is consulted for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields go first, in the same order the shop activity injector uses, before
        // the subclass's own field.
        BaseActivityInjector.injectState(instance, stateFactory);
        BaseActivityInjector.injectDataProvider(instance, dataProviderFactory);
        BaseActivityInjector.injectAnalytics(instance, analyticsFactory);
        BaseActivityInjector.injectFontManager(instance, fontManagerFactory);
        // The crash reporter provider feeds the base class's session slot here.
        BaseActivityInjector.injectSession(instance, trackerFactory);
        BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorFactory);
        // Only this field is set directly, resolved once per injection.
        instance.demoConfig = demoConfigFactory.get();
    }
}
