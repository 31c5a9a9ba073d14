/*
 * Implements the shop product callbacks on behalf of the home activity, which it holds for
 * launching screens and switching tabs.
 */
package app.ui.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.shop.ProductDetailActivity;
import nz.co.alvorio.android.ui.shop.ShopProduct;

/**
 * Opens shop product details and the daily usage tab from the home screen.
 */
public class HomeShopNavigator implements ShopProductListener {

    public final HomeActivity activity;

    public HomeShopNavigator(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openProductDetail(View view, ShopProduct product) {
        // Builds the detail intent from the product's inner product object rather than from the
        // ShopProduct wrapper.
        Intent intent = ProductDetailActivity.createIntent(activity, product.product);
        // The icon is looked up inside the tapped view. The transition name product_icon pairs it
        // with the matching element in the started activity for the shared-element animation.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                view.findViewById(R.id.product_icon),
                "product_icon");
        Bundle bundle = options.toBundle();
        // Request code 1 identifies results from the detail screen when they return to the
        // activity.
        activity.startActivityForResult(intent, 1, bundle);
    }

    @Override
    public void openDailyUsage() {
        // Switches the home screen's bottom tab instead of starting a new activity.
        activity.selectBottomTab(R.id.btn_daily_usage);
    }
}
