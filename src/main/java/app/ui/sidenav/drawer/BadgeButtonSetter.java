/*
 * Kotlin one-argument callback that ignores its argument and sets the badge layout as the
 * right-hand drawable of the fragment's quavaVikButton.
 */
package app.ui.sidenav.drawer;

import android.widget.Button;

import app.analytics.AppUtilsKt;
import au.com.koganenergy.android.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

public final class BadgeButtonSetter implements Function1 {
  public final NavigationDrawerFragment fragment;

  public BadgeButtonSetter(NavigationDrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    Button button = fragment.quavaVikButton;
    // Sizes come from the button's current size, which is 0 before layout; a 120x50 px button
    // gives 120/6 = 20 and (int)(50/2.5) = 20.
    AppUtilsKt.setRightDrawableFromLayoutId(button, R.layout.fgf_new_badge, button.getWidth() / 6,
        (int) (fragment.quavaVikButton.getHeight() / 2.5));
    return Unit.INSTANCE;
  }
}
