/*
 * Bundles a cart, a quantity and a shop product so that running it later posts a
 * CartProductSelection on the event bus of the cart's listener. The listener is cast to
 * ApplicationState. Nothing is posted when the cart has no listener.
 */
package app.core.state;

import app.core.rx.CartProductSelection;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public final class AddToCartTask implements Runnable {
    public final ShoppingCart shoppingCart;
    public final int quantity;
    public final ShopProduct shopProduct;

    public AddToCartTask(ShoppingCart shoppingCart, int quantity, ShopProduct shopProduct) {
        this.shoppingCart = shoppingCart;
        this.quantity = quantity;
        this.shopProduct = shopProduct;
    }

    @Override
    public final void run() {
        ShoppingCart shoppingCart = this.shoppingCart;
        int quantity = this.quantity;
        ShopProduct shopProduct = this.shopProduct;
        ShoppingCart.Listener listener = shoppingCart.listener;
        if (listener != null) {
            ((ApplicationState) listener).eventBus.post(new CartProductSelection(shoppingCart, shopProduct, quantity));
        }
    }
}
