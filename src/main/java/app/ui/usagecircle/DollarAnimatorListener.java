/*
 * Forwards each frame of a dollar value animation to the circle's presenter, but cancels the
 * animation whenever the owning view reports a flip in progress.
 */
package app.ui.usagecircle;

import android.animation.ValueAnimator;

public final class DollarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final UsageCircleViewImpl view;

    public DollarAnimatorListener(UsageCircleViewImpl view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A running flip takes over the circle, so the value animation stops
        if (view.flipping || view.startingFlip) {
            animation.cancel();
            return;
        }

        final float animatedValue = (float) animation.getAnimatedValue();
        // The animator comes from ValueAnimator.ofFloat, so the cast unboxes a Float.
        view.presenter.applyAnimatedDollars(animatedValue);
    }
}
