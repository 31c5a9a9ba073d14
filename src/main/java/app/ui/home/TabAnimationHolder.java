/*
 * Groups a legend view and resources with show and hide animator sets; the animator fields start
 * null and are set after construction.
 */
package app.ui.home;

import android.animation.AnimatorSet;
import android.content.res.Resources;

import app.insights.InsightsLegendView;

public class TabAnimationHolder {
    public final Resources resources;
    public AnimatorSet hideAnimator;
    public final InsightsLegendView config;
    public AnimatorSet showAnimator;

    public TabAnimationHolder(InsightsLegendView config, Resources resources) {
        this.config = config;
        this.resources = resources;
    }

}
