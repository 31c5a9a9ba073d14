/*
 * Routes a tap on a product item's amount control to one of three listener actions, and does
 * nothing when the item has no product.
 */
package app.ui.product.item;

import android.view.View;

import nz.co.alvorio.android.ui.widget.ProductItem;

public final class ProductItemAmountClickListener implements View.OnClickListener {

    public final ProductItem item;

    public ProductItemAmountClickListener(ProductItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (item.shopProduct != null) {
            // The cart is fetched from application state on first use and then cached on the item.
            if (item.cart == null)
                item.cart = item.applicationState.getShoppingCart();

            // A product already in the cart takes the primary action. Otherwise a product with
            // selectable units logs an analytics user property and opens the cover-period choice,
            // and any other product takes the positive action.
            if (item.cart.contains(item.shopProduct)) {
                item.productListener.onPrimaryAction(item.shopProduct);
            } else if (item.shopProduct.canSelectUnits()) {
                item.analyticsTracker.setUserProperty("Choose amount from offers",
                        "Choose amount button in offers tapped");
                item.productListener.onCoverPeriodAction(item, item.shopProduct);
            } else {
                item.productListener.onPositiveAction(item, item.shopProduct);
            }
        }
    }
}
