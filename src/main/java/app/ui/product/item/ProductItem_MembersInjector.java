/*
 * Fills a ProductItem's fields from five providers: the application-state holder, application
 * state, the analytics tracker, the crash reporter and the font manager. injectMembers casts the
 * target and rejects null. It then asks each provider for a value once per call, in a fixed order,
 * and hands each value to a static helper that assigns the matching field. Provider names do not
 * all match what they supply; for example, apiProvider yields the CrashReporter stored in
 * crashReporter.
 */
package app.ui.product.item;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter2.ApplicationStateHolder;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.ProductItem;

public final class ProductItem_MembersInjector implements MembersInjector {

    public final Provider<ApplicationStateHolder> presenterProvider;

    public final Provider<ApplicationState> cacheProvider;

    public final Provider<AnalyticsTracker> analyticsProvider;

    public final Provider<CrashReporter> apiProvider;

    public final Provider<FontManager> fontManagerProvider;

    public ProductItem_MembersInjector(
            Provider<ApplicationStateHolder> presenterProvider,
            Provider<ApplicationState> cacheProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CrashReporter> apiProvider,
            Provider<FontManager> fontManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.apiProvider = apiProvider;
        this.fontManagerProvider = fontManagerProvider;
    }

    @Override
    public void injectMembers(Object target) {
        // A null target passes the cast, so the null check below still fires; a target of any
        // other type fails here with a ClassCastException.
        ProductItem instance = (ProductItem) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        injectPresenter(instance, presenterProvider.get());
        injectCache(instance, cacheProvider.get());
        injectAnalyticsTracker(instance, analyticsProvider.get());
        injectResourceHelper(instance, apiProvider.get());
        injectFontManager(instance, fontManagerProvider.get());
    }

    private static void injectFontManager(Object instance, FontManager fontManager) {
        // The font manager is obtained but not stored.
    }

    /**
     * The helpers take Object because the raw MembersInjector passes untyped targets, so each one
     * casts before assigning.
     */
    private static void injectPresenter(Object instance, ApplicationStateHolder presenter) {
        ((ProductItem) instance).presenter = presenter;
    }

    private static void injectCache(Object instance, ApplicationState cache) {
        ((ProductItem) instance).applicationState = cache;
    }

    private static void injectAnalyticsTracker(Object instance, AnalyticsTracker analyticsTracker) {
        ((ProductItem) instance).analyticsTracker = analyticsTracker;
    }

    private static void injectResourceHelper(Object instance, CrashReporter resourceHelper) {
        ((ProductItem) instance).crashReporter = resourceHelper;
    }
}
