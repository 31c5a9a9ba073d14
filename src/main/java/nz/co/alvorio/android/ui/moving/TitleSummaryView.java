/*
 * Displays a labelled row of icon, title and optional summary text, inflated from
 * view_title_summary and filled either from XML attributes at construction or from the setters.
 * Validation takes two steps: validateSummary tests whether the summary has text and passes the
 * result to validate, which marks the title with a required-fields error when it is false. That
 * error stays on the title until setSummaryText clears it, so supplying a summary is what resets a
 * failed check. Child views are reached through a per-instance lookup cache.
 */
package nz.co.alvorio.android.ui.moving;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.ui.widget.overrides.RelativeLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;


import app.mobile.shared.core.AttrStyleables;

public final class TitleSummaryView extends RelativeLayout {
  public HashMap $_findViewCache;

  public TitleSummaryView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    inflate(context, R.layout.view_title_summary, this);

    TypedArray typedArray = null;
    if (context != null) {
      Resources.Theme theme = context.getTheme();
      if (theme != null) {
        typedArray = theme.obtainStyledAttributes(attributeSet, AttrStyleables.titleSummaryView,
            0, 0);
      }
    }
    if (typedArray != null) {
      // Attribute indices: 0 summary, 1 title, 2 icon.
      String title = typedArray.getString(1);
      // Empty or absent title, summary and icon attributes are skipped, leaving whatever the
      // inflated layout already shows.
      if (!(title == null || title.length() == 0)) {
        setTitleText(title);
      }
      Drawable drawable = typedArray.getDrawable(2);
      if (drawable != null) {
        setIconDrawable(drawable);
      }
      String summary = typedArray.getString(0);
      if (!(summary == null || summary.length() == 0)) {
        setSummaryText(summary);
      }
    }
    // The array is recycled outside the attribute block, and only when one was obtained, since a
    // null context or theme yields none.
    if (typedArray != null) {
      typedArray.recycle();
    }
  }

  private final void setIconDrawable(Drawable drawable) {
    ((ImageView) findCachedViewById(au.com.koganenergy.android.app.R.id.icon)).setImageDrawable(drawable);
  }

  public final boolean validateSummary() {
    TextView textView = (TextView) findCachedViewById(R.id.summary);
    Intrinsics.checkNotNullExpressionValue(textView, "summary");
    CharSequence charSequence = textView.getText();
    Intrinsics.checkNotNullExpressionValue(charSequence, "summary.text");
    // Example: a summary of "abc" has length 3, so validate(true) returns true and changes
    // nothing; an empty summary gives validate(false), which sets the error and returns false.
    return validate(charSequence.length() > 0);
  }

  // Shows a "required" error on the title when not valid.
  public final boolean validate(boolean valid) {
    // Only the failing case touches the view. A true argument leaves any earlier error in place,
    // so callers clear it through setSummaryText.
    if (!valid) {
      TextView textView = (TextView) findCachedViewById(au.com.koganenergy.android.app.R.id.title);
      Intrinsics.checkNotNullExpressionValue(textView, "title");
      textView.setError(getContext().getString(R.string.fields_required));
    }
    return valid;
  }

  public final String getSummaryText() {
    TextView textView = (TextView) findCachedViewById(R.id.summary);
    Intrinsics.checkNotNullExpressionValue(textView, "summary");
    return textView.getText().toString();
  }

  public final void setIconResource(int resId) {
    ((ImageView) findCachedViewById(au.com.koganenergy.android.app.R.id.icon)).setImageResource(resId);
  }

  public final void setSummaryText(String summaryText) {
    Intrinsics.checkNotNullParameter(summaryText, "summaryText");
    TextView titleView = (TextView) findCachedViewById(au.com.koganenergy.android.app.R.id.title);
    Intrinsics.checkNotNullExpressionValue(titleView, "title");
    titleView.setError(null);
    TextView summaryView = (TextView) findCachedViewById(R.id.summary);
    Intrinsics.checkNotNullExpressionValue(summaryView, "summary");
    summaryView.setText(summaryText);
    TextView summary = (TextView) findCachedViewById(R.id.summary);
    Intrinsics.checkNotNullExpressionValue(summary, "summary");
    // Visibility is forced on every call, so the summary shows even if the layout or earlier code
    // hid it.
    summary.setVisibility(View.VISIBLE);
  }

  public final void setSummaryTextColor(int colorId) {
    TextView summary = (TextView) findCachedViewById(R.id.summary);
    // colorId is a colour resource id resolved through the context, not a packed colour value.
    summary.setTextColor(getContext().getColor(colorId));
  }

  public final void setTitleText(String titleText) {
    Intrinsics.checkNotNullParameter(titleText, "titleText");
    TextView title = (TextView) findCachedViewById(au.com.koganenergy.android.app.R.id.title);
    Intrinsics.checkNotNullExpressionValue(title, "title");
    title.setText(titleText);
  }

  // Looks up child views by id, caching the results.
  public View findCachedViewById(int id) {
    if (this.$_findViewCache == null) {
      this.$_findViewCache = new HashMap();
    }
    View view = (View) this.$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this.$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
