/*
 * Returned by AppComponent.createShoppingCart(RepositoryHolder) to inject a ShoppingCartFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

public interface ShoppingCartFragmentInjector {
    void inject(ShoppingCartFragment shoppingCartFragment);
}
