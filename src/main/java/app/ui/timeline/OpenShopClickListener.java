/*
 * Opens the shop screen on click, building the intent from the clicked view's Context and starting
 * it through the held TimelineFragment.
 */
package app.ui.timeline;

import android.content.Intent;
import android.view.View;

import nz.co.alvorio.android.ui.shop.ShopActivity;
import nz.co.alvorio.android.ui.timeline.TimelineFragment;

public final class OpenShopClickListener implements View.OnClickListener {
    public final TimelineFragment fragment;

    public OpenShopClickListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent i = ShopActivity.createIntent(view.getContext());
        fragment.startActivity(i);
    }
}
