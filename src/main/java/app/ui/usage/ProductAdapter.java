/*
 * Pager adapter that turns Product items into ProductCardView pages: createView builds an empty
 * card, and bindView fills it with the product at that position and the shared item listener.
 */
package app.ui.usage;

import android.view.View;
import android.view.ViewGroup;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.widget.ProductItem;

import app.ui.propertyselector.RecyclingPagerAdapter;

public class ProductAdapter extends RecyclingPagerAdapter<Product, View> {

    public final ProductItem.ProductItemListener itemListener;

    public ProductAdapter(ProductItem.ProductItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void bindView(View view, int position) {
        // The cast holds because createView returns only ProductCardView instances.
        ProductCardView productCardView = (ProductCardView) view;
        productCardView.setProduct(items.get(position));
        productCardView.setProductItemListener(itemListener);
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        return new ProductCardView(parent.getContext());
    }
}
