/*
 * Provides a tappable layout that owns a floating InsightsLegendView. The constructor creates the
 * legend, but nothing is shown until setup adds it, invisible, to a given container and builds
 * matching fade-in and fade-out animators that run for the platform's short animation time. A
 * LegendButtonClickListener then gets this button, the animators, analytics and the touch host.
 * setAccount passes account data straight to the legend.
 */
package nz.co.alvorio.android.ui.dashboard.insightslegend;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.ui.widget.overrides.RelativeLayout;

import app.analytics.AnalyticsTracker;
import app.insights.InsightsLegendView;
import app.ui.home.HideAnimatorListener;
import app.ui.home.ShowAnimatorListener;
import app.ui.home.TabAnimationHolder;
import app.ui.legend.LegendButtonClickListener;
import app.ui.legend.TouchListenerHost;
import nz.co.alvorio.android.model.AccountModel;

public final class InsightsLegendButton extends RelativeLayout {
  public HashMap cache;
  public InsightsLegendView legendView;

  public InsightsLegendButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The id is set in code, so every instance has the same id whatever the layout gives it.
    this.setId(R.id.insightsKeyView);
    Context viewContext = this.getContext();
    this.legendView = new InsightsLegendView(viewContext);
  }

  public void setup(TouchListenerHost touchListenerHost, ViewGroup container, AnalyticsTracker analytics) {
    // The legend starts invisible and is added to the caller's container rather than to this
    // layout, so it can sit over other content.
    legendView.setVisibility(View.INVISIBLE);
    container.addView(legendView);
    TabAnimationHolder animators = new TabAnimationHolder(legendView, getResources());
    // Both animators use the platform's short animation time, which keeps show and hide the same
    // length.
    long duration = animators.resources.getInteger(android.R.integer.config_shortAnimTime);
    animators.showAnimator = new AnimatorSet();
    animators.showAnimator.play(ObjectAnimator.ofFloat(legendView, View.ALPHA, 0f, 1f));
    animators.showAnimator.setDuration(duration);
    // The show and hide listeners get the same holder, so they work on the same legend view.
    animators.showAnimator.addListener(new ShowAnimatorListener(animators));
    animators.hideAnimator = new AnimatorSet();
    animators.hideAnimator.play(ObjectAnimator.ofFloat(legendView, View.ALPHA, 1f, 0f));
    animators.hideAnimator.setDuration(duration);
    animators.hideAnimator.addListener(new HideAnimatorListener(animators));
    setOnClickListener(new LegendButtonClickListener(this, animators, analytics, touchListenerHost));
  }

  public void setAccount(AccountModel account) {
    legendView.setAccount(account);
  }
}
