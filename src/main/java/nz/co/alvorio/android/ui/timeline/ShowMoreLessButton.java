/*
 * A row widget that folds and unfolds a target TextView. Collapsed, the text is cut to a line
 * count taken from resources, ends in an ellipsis, and shows a "more" label with the arrow at 0
 * degrees. Expanded, the line count is unlimited and it shows a "less" label with the arrow at 180
 * degrees. The constructor inflates the layout, has the application's dependency component bind
 * the button, and installs a click listener wrapping it. bind must run before setCollapsed or
 * setExpanded, because both read targetTextViewFull and throw while it is unset.
 */
package nz.co.alvorio.android.ui.timeline;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import app.ui.timeline.ShowMoreLessClickListener;
import app.ui.timeline.ShowMoreLessPresenter;
import app.ui.timeline.ShowMoreLessView;
import app.ui.timeline.ShowMoreLessViewHolder;

import java.util.HashMap;

import nz.co.alvorio.android.core.AlvorioApplication;


public final class ShowMoreLessButton
  extends LinearLayout
  implements ShowMoreLessView
{
  /**
   * Maps view ids to the views found for them; the map is created on the first lookup.
   */
  public HashMap _$_findViewCache;
  public TextView targetTextViewFull;
  /**
   * Read through getPresenter, which throws UninitializedPropertyAccessException until
   * setPresenter has run.
   */
  public ShowMoreLessPresenter presenter;
  
  public ShowMoreLessButton(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet, 0);
    LinearLayout.inflate(paramContext, R.layout.show_more_less, this);
    boolean bool = AlvorioApplication.DEBUG;
    AlvorioApplication localAlvorioApplication = (AlvorioApplication)paramContext.getApplicationContext();
    // Only asserts that the cast application object is non-null; the message names the Kotlin
    // expression it came from.
    Intrinsics.checkNotNullExpressionValue(localAlvorioApplication, "AlvorioApplication.get(context)");
    localAlvorioApplication.apiComponent.createShowMoreLessBinder(new ShowMoreLessViewHolder(this)).bindButton(this);
    setOnClickListener(new ShowMoreLessClickListener(this));
  }
  
  public final void collapseText()
  {
    TextView localTextView1 = this.targetTextViewFull;
    if (localTextView1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("targetTextViewFull");
      throw null;
    }
    // The collapsed cap comes from R.integer.max_lines_collapsed_timeline_item, and text longer
    // than that ends in an ellipsis.
    localTextView1.setMaxLines(getResources().getInteger(R.integer.max_lines_collapsed_timeline_item));
    TextView localTextView2 = this.targetTextViewFull;
    if (localTextView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("targetTextViewFull");
      throw null;
    }
    localTextView2.setEllipsize(TextUtils.TruncateAt.END);
  }
  
  /**
   * Turns the arrow to paramFloat2. When paramBoolean is true it animates from paramFloat1 over
   * 200 ms; otherwise it jumps straight to the end angle, as bind does when showing a restored
   * state.
   */
  public final void rotateArrow(float paramFloat1, float paramFloat2, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      ObjectAnimator.ofFloat((ImageView)findCachedViewById(R.id.arrow), "rotation", new float[] { paramFloat1, paramFloat2 }).setDuration(200L).start();
      return;
    }
    ImageView localImageView = (ImageView)findCachedViewById(R.id.arrow);
    Intrinsics.checkNotNullExpressionValue(localImageView, "arrow");
    localImageView.setRotation(paramFloat2);
  }
  
  public View findCachedViewById(int paramInt)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    // A null result from findViewById is cached too, but get also returns null for it, so that
    // lookup repeats on every call.
    View localView = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    if (localView == null)
    {
      localView = findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }
  
  /**
   * Points the button at the text it folds and at the row's shared expanded flag, and shows the
   * state that flag holds without animating; a collapsed text that fits hides the button.
   */
  public final void bind(java.util.concurrent.atomic.AtomicBoolean expanded, TextView target)
  {
    this.targetTextViewFull = target;
    getPresenter().expanded = expanded;
    if (expanded.get()) {
      // An expanded text always keeps the button visible so it can be collapsed again.
      setVisibility(VISIBLE);
      setExpanded(false);
    } else {
      setCollapsed(false);
      // Once the text is laid out, the button shows only if the collapsed text is cut short.
      target.post(new app.ui.timeline.EllipsizeVisibilityUpdater(target, this));
    }
  }
  
  public final ShowMoreLessPresenter getPresenter()
  {
    ShowMoreLessPresenter localShowMoreLessPresenter = this.presenter;
    if (localShowMoreLessPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    return localShowMoreLessPresenter;
  }
  
  @Override
  public void setCollapsed(boolean paramBoolean)
  {
    // Truncates the text first, then relabels the button "more" and turns the arrow from 180 back
    // to 0 degrees.
    collapseText();
    TextView localTextView = (nz.co.alvorio.android.ui.widget.overrides.TextView)findCachedViewById(R.id.showMoreShowLessTitle);
    Intrinsics.checkNotNullExpressionValue(localTextView, "showMoreShowLessTitle");
    localTextView.setText(getResources().getString(R.string.more));
    rotateArrow(180.0F, 0.0F, paramBoolean);
  }
  
  @Override
  public void setExpanded(boolean paramBoolean)
  {
    TextView localTextView1 = this.targetTextViewFull;
    if (localTextView1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("targetTextViewFull");
      throw null;
    }
    // Integer.MAX_VALUE lines removes the cap and a null ellipsize drops the trailing ellipsis,
    // undoing collapseText.
    localTextView1.setMaxLines(Integer.MAX_VALUE);
    TextView localTextView2 = this.targetTextViewFull;
    if (localTextView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("targetTextViewFull");
      throw null;
    }
    localTextView2.setEllipsize(null);
    TextView localTextView3 = (nz.co.alvorio.android.ui.widget.overrides.TextView)findCachedViewById(R.id.showMoreShowLessTitle);
    Intrinsics.checkNotNullExpressionValue(localTextView3, "showMoreShowLessTitle");
    localTextView3.setText(getResources().getString(R.string.less));
    rotateArrow(0.0F, 180.0F, paramBoolean);
  }
  
  public final void setPresenter(ShowMoreLessPresenter paramShowMoreLessPresenter)
  {
    // A null presenter throws here before anything is stored.
    Intrinsics.checkNotNullParameter(paramShowMoreLessPresenter, "<set-?>");
    this.presenter = paramShowMoreLessPresenter;
  }
}
