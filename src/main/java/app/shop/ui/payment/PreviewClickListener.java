/*
 * Click handler on the shop screen that records the preview tap with the brand name formatted into
 * the value, then tells the shop host to exit. Locale.ENGLISH keeps that text the same on every
 * device locale.
 */
package app.shop.ui.payment;

import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.Locale;

import nz.co.alvorio.android.ui.shop.ShopFragment;

public final class PreviewClickListener implements View.OnClickListener {
    public final ShopFragment fragment;

    public PreviewClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShopFragment shopFragment = this.fragment;
        shopFragment.analytics.setUserProperty("Preview on circle from shop", String.format(Locale.ENGLISH, "Preview on %s circle button tapped", new Object[]{shopFragment.getString(R.string.brand_name)}));
        shopFragment.host.onShopExit();
    }
}
