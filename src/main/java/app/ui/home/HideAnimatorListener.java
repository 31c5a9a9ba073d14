/*
 * When the hide animation ends, makes the holder's legend view invisible, so it keeps its layout
 * space but is no longer drawn.
 */
package app.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final TabAnimationHolder target;

    public HideAnimatorListener(TabAnimationHolder target) {
        this.target = target;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        this.target.config.setVisibility(View.INVISIBLE);
    }
}
