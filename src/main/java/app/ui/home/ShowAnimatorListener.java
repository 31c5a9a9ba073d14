/*
 * Makes the holder's legend view visible as soon as the show animation starts, so the view is
 * drawn for the whole animation.
 */
package app.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final TabAnimationHolder target;

    public ShowAnimatorListener(TabAnimationHolder target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.target.config.setVisibility(View.VISIBLE);
    }
}
