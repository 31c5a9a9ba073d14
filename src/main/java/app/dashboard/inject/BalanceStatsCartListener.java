/*
 * Adds a product straight to the shopping cart held by the presenter of a BalanceStatsP4Fragment,
 * without setting units first.
 */
package app.dashboard.inject;

import app.presenter2.BalanceStatsPresenter;
import app.ui.util.ProductAnimations.ProductAddedListener;
import nz.co.alvorio.android.ui.dashboard.BalanceStatsP4Fragment;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public final class BalanceStatsCartListener implements ProductAddedListener {
    public final BalanceStatsP4Fragment fragment;


    public BalanceStatsCartListener(BalanceStatsP4Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onProductAdded(ShopProduct product) {
        // The presenter is read at each call, so a presenter set after this listener was built is
        // still the one used.
        BalanceStatsPresenter presenter = fragment.presenter;
        presenter.accountData.getShoppingCart().addProduct(product);
    }
}
