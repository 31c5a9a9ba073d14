package app.dashboard.inject;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.presenter2.BalanceStatsPresenter;
import app.ui.home.ShopProductListener;
import nz.co.alvorio.android.ui.dashboard.BalanceStatsP4Fragment;

/**
 * Fills a BalanceStatsP4Fragment's five fields, asking each provider once per call. The fragment's
 * cart listeners read the presenter set here, so injection must come first.
 */
public final class BalanceStatsFragmentInjector implements l.a {
    public final n.a.a<BalanceStatsPresenter> appGraphProvider;
    public final n.a.a<ShopProductListener> settingsProvider;
    public final n.a.a<Picasso> picassoProvider;
    public final n.a.a<CartUpdateListener> cartCallbackProvider;
    public final n.a.a<AnalyticsTracker> trackerProvider;


    public BalanceStatsFragmentInjector(n.a.a<BalanceStatsPresenter> appGraphProvider, n.a.a<ShopProductListener> settingsProvider, n.a.a<Picasso> picassoProvider, n.a.a<CartUpdateListener> cartCallbackProvider, n.a.a<AnalyticsTracker> trackerProvider) {
        this.appGraphProvider = appGraphProvider;
        this.settingsProvider = settingsProvider;
        this.picassoProvider = picassoProvider;
        this.cartCallbackProvider = cartCallbackProvider;
        this.trackerProvider = trackerProvider;
    }


    @Override
    public void a(Object instance) {
        BalanceStatsP4Fragment value = (BalanceStatsP4Fragment) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.presenter = appGraphProvider.get();
        value.productTracker = settingsProvider.get();
        value.picasso = picassoProvider.get();
        // The cart update callback is stored in the balanceActions field.
        value.balanceActions = cartCallbackProvider.get();
        value.analytics = trackerProvider.get();
    }
}
