/*
 * Returned by AppComponent.createShopDrawerFragment(ServiceHolder4) to inject a
 * ShopDrawerFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.widget.sidenavigation.ShopDrawerFragment;

public interface ShopDrawerFragmentInjector {
    void inject(ShopDrawerFragment shopDrawerFragment);
}
