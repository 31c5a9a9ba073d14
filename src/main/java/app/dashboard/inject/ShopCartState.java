/*
 * Six boolean queries that describe the shop cart's state, including whether a given product may
 * be added.
 */
package app.dashboard.inject;

import nz.co.alvorio.android.ui.shop.ShopProduct;

public interface ShopCartState {
    boolean isCartEmpty();
    boolean hasCartItems();
    boolean isCheckoutEnabled();
    boolean canAddProduct(ShopProduct product);
    boolean isCartLoading();
    boolean isCartVisible();
}
