/*
 * Starts a held animator again whenever an animation ends, but only while the shop fragment still
 * reports its preview as shown.
 */
package app.shop.ui.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import nz.co.alvorio.android.ui.shop.ShopFragment;

public class PulsingAnimationListener extends AnimatorListenerAdapter {
    public final ObjectAnimator animator;
    public final ShopFragment fragment;
    public PulsingAnimationListener(ShopFragment fragment, ObjectAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Checked on every end, so clearing previewShown stops any further restart after the
        // current run.
        if (this.fragment.previewShown)
            animator.start();
    }
}
