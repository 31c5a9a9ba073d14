/*
 * Sends a click to the item's listener as a negative action, passing both the item and its
 * product; clicks are ignored while no product is set.
 */
package app.ui.product.item;

import android.view.View;

import nz.co.alvorio.android.ui.widget.ProductItem;

public final class ProductItemDetailsClickListener implements View.OnClickListener {

    public final ProductItem item;

    public ProductItemDetailsClickListener(ProductItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (item.shopProduct != null)
            item.productListener.onNegativeAction(item, item.shopProduct);
    }
}
