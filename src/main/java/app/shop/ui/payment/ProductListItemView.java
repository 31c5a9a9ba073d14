/*
 * Wraps a single product widget in a row view for list adapters. It inflates its layout into
 * itself and forwards product and listener calls to that widget.
 */
package app.shop.ui.payment;

import android.content.Context;
import android.widget.LinearLayout;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.widget.ProductItem;

public class ProductListItemView extends LinearLayout {
    public final ProductItem productItem;

    public ProductListItemView(Context context) {
        super(context);
        inflate(context, R.layout.widget_shop_list_item, this);
        // The inflated layout must contain a ProductItem with this id; otherwise findViewById
        // yields null or the cast throws.
        productItem = (ProductItem) findViewById(R.id.powerPackListItem_view);
        productItem.setShowBackgroundWithBorder(true);
    }

    public void setProduct(Product product) {
        productItem.bindProduct(product, false);
    }

    public void setProductItemListener(ProductItem.ProductItemListener productItemListener) {
        productItem.setProductItemListener(productItemListener);
    }
}
