/*
 * Fills the five dependency fields of a BalanceStatsP4Fragment, including its presenter and its
 * Picasso image loader, from providers stored by the constructor. Each injectMembers call takes
 * one object from every provider and assigns it. The presenter that the cart listeners in this
 * package read therefore comes from appGraphProvider.
 */
package app.dashboard.inject;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.presenter2.BalanceStatsPresenter;
import app.ui.home.ShopProductListener;
import nz.co.alvorio.android.ui.dashboard.BalanceStatsP4Fragment;

public final class BalanceStatsFragmentInjector implements MembersInjector {
    public final Provider<BalanceStatsPresenter> appGraphProvider;
    public final Provider<ShopProductListener> settingsProvider;
    public final Provider<Picasso> picassoProvider;
    public final Provider<CartUpdateListener> cartCallbackProvider;
    public final Provider<AnalyticsTracker> trackerProvider;


    public BalanceStatsFragmentInjector(Provider<BalanceStatsPresenter> appGraphProvider, Provider<ShopProductListener> settingsProvider, Provider<Picasso> picassoProvider, Provider<CartUpdateListener> cartCallbackProvider, Provider<AnalyticsTracker> trackerProvider) {
        this.appGraphProvider = appGraphProvider;
        this.settingsProvider = settingsProvider;
        this.picassoProvider = picassoProvider;
        this.cartCallbackProvider = cartCallbackProvider;
        this.trackerProvider = trackerProvider;
    }


    @Override
    public void injectMembers(Object instance) {
        // As in the other injectors, a null instance passes this cast and is then rejected by
        // requireNonNull; any other type fails here with ClassCastException.
        BalanceStatsP4Fragment value = (BalanceStatsP4Fragment) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.presenter = appGraphProvider.get();
        value.productTracker = settingsProvider.get();
        value.picasso = picassoProvider.get();
        // balanceActions receives a CartUpdateListener, the callback with the single onCartUpdated
        // method.
        value.balanceActions = cartCallbackProvider.get();
        value.analytics = trackerProvider.get();
    }
}
