/*
 * Adds a product unchanged to the shopping cart held in the state of a NoInfoDashboardFragment's
 * presenter.
 */
package app.dashboard.inject;

import app.presenter2.NavigationState;
import app.ui.util.ProductAnimations.ProductAddedListener;
import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardFragment;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public final class NoInfoCartListener implements ProductAddedListener {
    public final NoInfoDashboardFragment fragment;


    public NoInfoCartListener(NoInfoDashboardFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onProductAdded(ShopProduct product) {
        // The presenter is looked up on each call rather than stored, so it must be injected
        // before any product is added.
        NavigationState presenter = fragment.presenter;
        presenter.state.getShoppingCart().addProduct(product);
    }
}
