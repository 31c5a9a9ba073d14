/*
 * Reports a click to the item's listener as an icon click, with the clicked view and the product,
 * which may be null; the call is skipped only when no listener is set.
 */
package app.ui.product.item;

import android.view.View;

import nz.co.alvorio.android.ui.widget.ProductItem;

public final class ProductItemMoreClickListener implements View.OnClickListener {

    public final ProductItem item;

    public ProductItemMoreClickListener(ProductItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (item.productListener != null)
            item.productListener.onIconClicked(v, item.shopProduct);
    }
}
