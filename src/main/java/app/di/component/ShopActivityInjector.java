/*
 * Returned by AppComponent.createShopActivity(ClientHolder2); its inject method takes a
 * ShopActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.shop.ShopActivity;

public interface ShopActivityInjector {
    void inject(ShopActivity shopActivity);
}
