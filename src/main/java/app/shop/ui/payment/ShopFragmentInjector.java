/*
 * Dagger members injector for the shop fragment that fills its presenter, event bus and analytics
 * fields, each from its own provider, every time injectMembers runs. The target is cast before the
 * null check, so a wrong type throws ClassCastException and null throws NullPointerException with
 * the given message.
 */
package app.shop.ui.payment;

import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.shop.ShopFragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.ErrorPresenter;
import com.squareup.otto.Bus;
import dagger.MembersInjector;

public final class ShopFragmentInjector implements MembersInjector {
    public final Provider<ErrorPresenter> paymentsProvider;
    public final Provider<Bus> eventBusProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public ShopFragmentInjector(Provider<ErrorPresenter> paymentsProvider, Provider<Bus> eventBusProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.paymentsProvider = paymentsProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object target) {
        ShopFragment fragment = (ShopFragment) target;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");

        fragment.presenter = (ErrorPresenter) paymentsProvider.get();
        fragment.eventBus = ((Bus) eventBusProvider.get());
        fragment.analytics = ((AnalyticsTracker) analyticsProvider.get());
    }
}
