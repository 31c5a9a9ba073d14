/*
 * Sizes a product before placing it in the cart shown by a BalanceStatsP4Fragment. When a product
 * is added, it reads the cart, the selected account and the current billing period from the
 * fragment's presenter. It asks the cart for a unit limit and turns that into the product's
 * selected units.
 */
package app.dashboard.inject;

import app.presenter2.BalanceStatsPresenter;
import app.ui.util.ProductAnimations.ProductAddedListener;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.ui.dashboard.BalanceStatsP4Fragment;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public final class BalanceStatsAddToCartListener implements ProductAddedListener {
    public final BalanceStatsP4Fragment fragment;


    public BalanceStatsAddToCartListener(BalanceStatsP4Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onProductAdded(ShopProduct product) {
        BalanceStatsPresenter presenter = fragment.presenter;
        BillingPeriod nextPeriod = presenter.accountData.getAccountReviewPeriods().currentPeriod();
        ShoppingCart basket = presenter.accountData.getShoppingCart();
        Account account = presenter.accountData.getSelectedAccount();
        int units = ShoppingCart.calculateUnits(basket.getUnitLimit(account, nextPeriod), account, product);
        // Units are set before addProduct so that the cart receives a product that is already
        // sized.
        product.setSelectedUnits(units);
        basket.addProduct(product);
    }
}
