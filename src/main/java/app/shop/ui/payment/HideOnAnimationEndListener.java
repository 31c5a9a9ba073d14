/*
 * Collapses the shop fragment's preview bar once an animation finishes.
 */
package app.shop.ui.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import nz.co.alvorio.android.ui.shop.ShopFragment;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final ShopFragment fragment;

    public HideOnAnimationEndListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also frees the bar's layout space, and this runs after a cancel too, since Animator
        // calls onAnimationEnd then.
        this.fragment.previewBar.setVisibility(View.GONE);
    }
}
