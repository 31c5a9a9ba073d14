/*
 * Click handler for a cart row's remove button. It removes the row's product from the session's
 * shopping cart, enables the confirm-and-pay button and hides the remove button. It reaches the
 * cart through the row builder's host, which must be the cart fragment.
 */
package app.shop.ui.payment;

import android.view.View;
import android.widget.ImageView;

import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

public final class ProductRemoveListener implements View.OnClickListener {
    public final CartRowBuilder rowBuilder;
    public final ImageView rowImage;
    public final ShopProduct product;

    @Override
    public final void onClick(View view) {
        CartRowBuilder builder = this.rowBuilder;
        ImageView removeButton = this.rowImage;
        ShopProduct shopProduct = this.product;

        ShoppingCartFragment host = (ShoppingCartFragment) builder.host;

        ((ShoppingCartFragment) host).cartPresenter.accountSession.getShoppingCart().removeProduct(shopProduct);
        ((ShoppingCartFragment) host).confirmAndPayButton.setEnabled(true);
        // Hiding the button stops this row from asking to remove the same product twice.
        removeButton.setVisibility(View.GONE);
    }

    public ProductRemoveListener(CartRowBuilder rowBuilder, ImageView rowImage, ShopProduct product) {
        this.rowBuilder = rowBuilder;
        this.rowImage = rowImage;
        this.product = product;
    }
}
