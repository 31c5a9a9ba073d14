/*
 * Kotlin callback that ignores its argument, renders the badge layout with the stored count as its
 * text, and sets the result as the right-hand drawable of the fragment's badgeTextView.
 */
package app.ui.sidenav.drawer;

import android.content.Context;
import android.widget.TextView;

import app.analytics.AppUtilsKt;
import au.com.koganenergy.android.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

public final class BadgeTextSetter implements Function1 {
  public final NavigationDrawerFragment fragment;
  /**
   * Fixed at construction, so showing a different count needs a new setter.
   */
  public final int count;

  public BadgeTextSetter(NavigationDrawerFragment fragment, int count) {
    this.fragment = fragment;
    this.count = count;
  }

  @Override
  public final Object invoke(Object obj) {
    TextView badgeView = fragment.badgeTextView;
    // Width and height both take the badgeRadius dimension in pixels, truncated by the int cast,
    // so 20.6 px becomes 20.
    int width = (int) fragment.getResources().getDimension(R.dimen.badgeRadius);
    int height = (int) fragment.getResources().getDimension(R.dimen.badgeRadius);
    String text = String.valueOf(count);
    Context context = badgeView.getContext();
    // Shows the count as a badge drawable on the right side of the text
    AppUtilsKt.setRightDrawable(badgeView,
        AppUtilsKt.renderLayoutToDrawable(R.layout.badge, context, width, height, text));
    return Unit.INSTANCE;
  }
}
