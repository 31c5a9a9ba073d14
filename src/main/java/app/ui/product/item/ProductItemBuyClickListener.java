/*
 * Forwards a click to the item's listener as a secondary action on its product.
 */
package app.ui.product.item;

import android.view.View;

import nz.co.alvorio.android.ui.widget.ProductItem;

public final class ProductItemBuyClickListener implements View.OnClickListener {

    public final ProductItem item;

    public ProductItemBuyClickListener(ProductItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Without a product, no listener action runs and nothing is thrown.
        if (item.shopProduct != null)
            item.productListener.onSecondaryAction(item.shopProduct);
        else
            new NullPointerException("Product can't be null.").getLocalizedMessage();
    }
}
