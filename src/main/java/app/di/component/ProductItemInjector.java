/*
 * Returned by AppComponent.createProductItem(AddressHolder); its inject method takes a
 * ProductItem.
 */
package app.di.component;

import nz.co.alvorio.android.ui.widget.ProductItem;

public interface ProductItemInjector {
    void inject(ProductItem productItem);
}
