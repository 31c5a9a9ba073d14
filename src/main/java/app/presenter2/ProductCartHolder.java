/*
 * Groups a view, the ShopProduct shown, the ShoppingCart and a ShoppingCartHolder so they travel
 * together; all four final fields are set once in the constructor.
 */
package app.presenter2;

import app.presenter.ShoppingCartHolder;
import app.ui.contract.EventTag;

import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public class ProductCartHolder {
    public final EventTag view;
    public final ShopProduct product;
    public final ShoppingCart cart;
    public final ShoppingCartHolder purchaseHelper;

    public ProductCartHolder(EventTag view2, ShopProduct product2, ShoppingCart cart2, ShoppingCartHolder purchaseHelper2) {
        this.view = view2;
        this.product = product2;
        this.cart = cart2;
        this.purchaseHelper = purchaseHelper2;
    }
}
