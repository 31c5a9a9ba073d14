/*
 * Toggles the Insights graph legend with show and hide animators and logs opening and closing to
 * analytics. Opening installs a one-shot touch listener on the host, so the next touch it receives
 * closes the legend.
 */
package app.ui.legend;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.analytics.AnalyticsTracker;
import app.ui.home.TabAnimationHolder;

import nz.co.alvorio.android.ui.dashboard.insightslegend.InsightsLegendButton;


public final class LegendButtonClickListener implements View.OnClickListener {
    public final InsightsLegendButton legendButton;
    public final TabAnimationHolder legendAnimators;
    public final AnalyticsTracker analytics;
    public final TouchListenerHost touchListenerHost;

    @Override
    public final void onClick(View view) {
        LinearLayout legendView = this.legendButton.legendView;
        // Throws if the legend button's legend view was never set.
        if(legendView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insightsGraphLegend");
            throw null;
        }

        // 0 is View.VISIBLE, so this branch handles a hidden legend; a tap while the show
        // animation runs does nothing, so repeated taps neither install a second listener nor
        // restart the animation.
        if(legendView.getVisibility() != 0) {
            if(!this.legendAnimators.showAnimator.isRunning()) {
                this.analytics.setUserProperty("Tapped to open key for Insights graph", "Tapped to open key for Insights graph");
                this.touchListenerHost.setTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent event) {
                        LegendButtonClickListener.this.analytics.setUserProperty("Tapped to close key for Insights graph", "Tapped to close key for Insights graph");
                        // The listener clears itself before hiding, so only the first touch after
                        // opening closes the legend; returning false leaves the touch unconsumed
                        // for other handlers.
                        LegendButtonClickListener.this.touchListenerHost.setTouchListener(null);
                        LegendButtonClickListener.this.legendAnimators.hideAnimator.start();
                        return false;
                    }
                });
                this.legendAnimators.showAnimator.start();
            }
        } else if(!this.legendAnimators.hideAnimator.isRunning()) {
            // A visible legend is hidden directly, unless a hide animation is already running.
            this.legendAnimators.hideAnimator.start();
        }

    }

    public LegendButtonClickListener(InsightsLegendButton legendButton, TabAnimationHolder legendAnimators, AnalyticsTracker analytics, TouchListenerHost touchListenerHost) {
        this.legendButton = legendButton;
        this.legendAnimators = legendAnimators;
        this.analytics = analytics;
        this.touchListenerHost = touchListenerHost;
    }
}
