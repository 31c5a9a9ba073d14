/*
 * Returned by AppComponent.createShoppingCartResults(StorageDataHolder) to inject a
 * ShoppingCartResultsFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.shop.ShoppingCartResultsFragment;

public interface ShoppingCartResultsFragmentInjector {
    void inject(ShoppingCartResultsFragment shoppingCartResultsFragment);
}
