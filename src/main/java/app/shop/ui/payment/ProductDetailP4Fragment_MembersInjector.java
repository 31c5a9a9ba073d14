/*
 * Supplies a product detail fragment with its presenter, two analytics trackers and a crash
 * reporter. Each one comes from a provider stored by the constructor and is fetched when
 * injectMembers is called. Injection sets the fragment's fields directly, with no base-class
 * injector involved.
 */
package app.shop.ui.payment;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.ProductDollarsPresenter;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.shop.ProductDetailP4Fragment;
import nz.co.alvorio.android.ui.text.FontManager;

@SuppressWarnings({"SameReturnValue", "ProhibitedExceptionDeclared", "TypeMayBeWeakened"})
public final class ProductDetailP4Fragment_MembersInjector implements MembersInjector<ProductDetailP4Fragment> {
    @Override
    public void injectMembers(final ProductDetailP4Fragment instance) {
        // A null target throws before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get happens per call, so two injected fragments may share an object or get separate
        // ones, as the provider decides.
        instance.presenter = presenterFactory.get();
        instance.analyticsPurchases = analyticsFactory.get();
        // Both trackers come from providers of the same type, and which one lands in which field
        // depends only on constructor argument order. Swapping those arguments silently swaps the
        // trackers.
        instance.analyticsPowerpackDetail = secondaryAnalyticsFactory.get();
        instance.crashReporting = trackerFactory.get();
        FontManager fontManager = fontManagerFactory.get();
    }
    public final javax.inject.Provider<ProductDollarsPresenter> presenterFactory;
    public final javax.inject.Provider<AnalyticsTracker> analyticsFactory;
    public final javax.inject.Provider<AnalyticsTracker> secondaryAnalyticsFactory;
    public final javax.inject.Provider<CrashReporter> trackerFactory;
    public final javax.inject.Provider<FontManager> fontManagerFactory;

    public ProductDetailP4Fragment_MembersInjector(javax.inject.Provider<ProductDollarsPresenter> presenterFactory,
                                                    javax.inject.Provider<AnalyticsTracker> analyticsFactory,
                                                    javax.inject.Provider<AnalyticsTracker> secondaryAnalyticsFactory,
                                                    javax.inject.Provider<CrashReporter> trackerFactory,
                                                    javax.inject.Provider<FontManager> fontManagerFactory) {
        this.presenterFactory = presenterFactory;
        this.analyticsFactory = analyticsFactory;
        this.secondaryAnalyticsFactory = secondaryAnalyticsFactory;
        this.trackerFactory = trackerFactory;
        this.fontManagerFactory = fontManagerFactory;
    }


}
