/*
 * Bundles a shopping cart with one chosen product and a quantity. All three fields are public and
 * mutable, so a holder can change the selection after building it.
 */
package app.core.rx;

import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.ui.shop.ShopProduct;

/**
 * A shopping cart with a selected product and quantity.
 */
public class CartProductSelection {

    public ShoppingCart cart;

    public ShopProduct product;

    public int quantity;

    public CartProductSelection(ShoppingCart cart, ShopProduct product, int quantity) {
        this.cart = cart;
        this.product = product;
        this.quantity = quantity;
    }
}
