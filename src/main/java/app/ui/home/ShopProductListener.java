/*
 * Declares the callbacks for opening a shop product's details from its view, or for opening the
 * daily usage tab.
 */
package app.ui.home;

import android.view.View;

import nz.co.alvorio.android.ui.shop.ShopProduct;

public interface ShopProductListener {
    void openProductDetail(View view, ShopProduct model);
    void openDailyUsage();
}
