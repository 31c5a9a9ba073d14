/*
 * Keeps a pulse going: each time an animation ends, it starts the held animator again, as long as
 * the shop fragment's preview is shown.
 */
package app.shop.ui.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import nz.co.alvorio.android.ui.shop.ShopFragment;

public class PulsingAnimationListenerCopy extends AnimatorListenerAdapter {
    public final ObjectAnimator animator;
    public final ShopFragment fragment;
    public PulsingAnimationListenerCopy(ShopFragment fragment, ObjectAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once previewShown turns false, no new run starts after the current one.
        if (this.fragment.previewShown)
            animator.start();
    }
}
