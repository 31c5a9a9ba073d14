/*
 * Immutable pair of an EventTag cart item and a ShopProduct, both fixed at construction.
 */
package app.di;

import app.ui.contract.EventTag;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public class ShopProductHolder {
    public final EventTag cartItem;
    public final ShopProduct product;

    public ShopProductHolder(EventTag cartItem, ShopProduct product) {
        this.cartItem = cartItem;
        this.product = product;
    }
}
