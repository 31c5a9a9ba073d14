/*
 * Returned by AppComponent.createProductDollarsDialog(ShopProductHolder) to inject a
 * ProductDollarsDialogFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;

public interface ProductDollarsDialogInjector {
    void inject(ProductDollarsDialogFragment productDollarsDialogFragment);
}
