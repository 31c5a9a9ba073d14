/*
 * Immutable pairing of a ShopView with a Product, both final fields assigned once in the
 * constructor without null checks.
 */
package app.di;

import app.ui.contract.ShopView;
import nz.co.alvorio.android.model.Product;

public class ProductHolder {

    public final ShopView view;
    public final Product product;

    public ProductHolder(ShopView view, Product product) {
        this.view = view;
        this.product = product;
    }

}
