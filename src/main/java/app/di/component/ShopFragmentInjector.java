/*
 * Returned by AppComponent.createShopFragment(UsageHolder); its inject method takes a
 * ShopFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.shop.ShopFragment;

public interface ShopFragmentInjector {
    void inject(ShopFragment shopFragment);
}
