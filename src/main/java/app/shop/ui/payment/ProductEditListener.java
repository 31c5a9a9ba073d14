/*
 * Click handler for a cart row's edit button that shows a ProductDollarsDialogFragment for the
 * row's product in the cart fragment's activity. It reaches the fragment through the row builder's
 * host, so the builder must have been created with the cart fragment as host.
 */
package app.shop.ui.payment;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

public final class ProductEditListener implements View.OnClickListener {
    public final CartRowBuilder rowBuilder;
    public final ShopProduct product;

    @Override
    public final void onClick(View view) {
        CartRowBuilder builder = this.rowBuilder;
        ShopProduct shopProduct = this.product;
        Fragment host = (ShoppingCartFragment) builder.host;
        Objects.requireNonNull(host);
        ProductDollarsDialogFragment.newInstance(shopProduct, true).showDialog(host.requireActivity());
    }

    public ProductEditListener(CartRowBuilder rowBuilder, ShopProduct product) {
        this.rowBuilder = rowBuilder;
        this.product = product;
    }
}
