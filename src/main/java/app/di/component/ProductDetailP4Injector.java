/*
 * Returned by AppComponent.createProductDetailP4(ProductHolder) to inject a
 * ProductDetailP4Fragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.shop.ProductDetailP4Fragment;

public interface ProductDetailP4Injector {
    void inject(ProductDetailP4Fragment productDetailFragment);
}
