/*
 * Returned by AppComponent.createShoppingCartEmpty(PaymentHolder) to inject a
 * ShoppingCartEmptyFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.shop.ShoppingCartEmptyFragment;

public interface ShoppingCartEmptyFragmentInjector {
    void inject(ShoppingCartEmptyFragment shoppingCartEmptyFragmentInjector);
}
