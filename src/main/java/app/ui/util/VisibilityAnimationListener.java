/*
 * Sets a view's final visibility when its animation ends and passes every start, repeat and end
 * event on to an optional listener. ProductAnimations.animateVisibility attaches it to its fade
 * animations.
 */
package app.ui.util;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int visibility;
    public final Animation.AnimationListener listener;

    public VisibilityAnimationListener(
            View view,
            int visibility,
            Animation.AnimationListener listener
    ) {
        this.view = view;
        this.visibility = visibility;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final View view = this.view;
        // The fades keep their last frame through setFillAfter(true), so the animation is cleared
        // first; that stops the kept transformation from still applying once the new visibility is
        // set.
        view.clearAnimation();

        final int visibility = this.visibility;
        view.setVisibility(visibility);

        final Animation.AnimationListener listener = this.listener;
        if (listener != null) {
            // The wrapped listener hears about the end only after the view's visibility has
            // already been set.
            listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        final Animation.AnimationListener listener = this.listener;
        if (listener != null) {
            listener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        final Animation.AnimationListener listener = this.listener;
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }
}
