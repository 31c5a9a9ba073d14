/*
 * Dagger members injector for the cart fragment that assigns its analytics tracker, cart
 * presenter, application state and a second analytics tracker, each from a separate provider. Two
 * providers of the same AnalyticsTracker type feed two different fields. Because of that, swapping
 * the first and last constructor arguments would compile and silently swap which tracker each
 * field gets.
 */
package app.shop.ui.payment;

import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.ShoppingCartPresenter;
import dagger.MembersInjector;

public final class ShoppingCartFragmentInjector implements MembersInjector {
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<ShoppingCartPresenter> presenterProvider;
    /**
     * Supplies the ApplicationState stored in cartTracker, which the cart's listeners read for the
     * cart and the selected account.
     */
    public final Provider<ApplicationState> paymentMethodTrackerProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<AnalyticsTracker> analyticsProvider2;

    public ShoppingCartFragmentInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<ShoppingCartPresenter> presenterProvider, Provider<ApplicationState> paymentMethodTrackerProvider, Provider<FontManager> fontManagerProvider, Provider<AnalyticsTracker> analyticsProvider2) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
        this.paymentMethodTrackerProvider = paymentMethodTrackerProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.analyticsProvider2 = analyticsProvider2;
    }

    @Override
    public void injectMembers(Object target) {
        ShoppingCartFragment fragment = (ShoppingCartFragment) target;
        // Null is rejected here with a fixed message; a wrong type has already failed the cast
        // above.
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");

        fragment.analyticsTracker = ((AnalyticsTracker) analyticsProvider.get());
        fragment.cartPresenter = ((ShoppingCartPresenter) presenterProvider.get());
        fragment.cartTracker = ((ApplicationState) paymentMethodTrackerProvider.get());
        FontManager manager = fontManagerProvider.get();
        fragment.cartStateTracker = ((AnalyticsTracker) analyticsProvider2.get());
    }
}
