/*
 * Frame that wraps an inflated ProductItem, binds a product to it and sets its padding according
 * to whether the product is a featured special.
 */
package app.ui.usage;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.widget.ProductItem;

import app.ui.util.DimensionCache;

public class ProductCardView extends FrameLayout {

    public final ProductItem productItem;

    public ProductCardView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.widget_product_item, this);
        // Must be found after inflation, since setProduct and setProductItemListener use it
        // directly.
        productItem = (ProductItem) findViewById(R.id.product_container);
    }

    public void setProduct(Product product) {
        productItem.bindProduct(product, true);
        // Example: if layoutPaddingSmall resolves to 8 px, a featured special gets 8 on every
        // side, while any other product gets 0 left and right and 8 top and bottom.
        int paddingVertical = DimensionCache.getCachedDimension(getContext(), R.dimen.layoutPaddingSmall);
        if (product.isFeaturedSpecial()) {
            productItem.setPadding(paddingVertical, paddingVertical, paddingVertical, paddingVertical);
        } else
            productItem.setPadding(0, paddingVertical, 0, paddingVertical);
    }

    public void setProductItemListener(ProductItem.ProductItemListener productItemListener) {
        productItem.setProductItemListener(productItemListener);
    }
}
