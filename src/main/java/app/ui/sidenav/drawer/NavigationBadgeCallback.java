/*
 * Callback that, when invoked with any view, sets the large error badge layout as the right-hand
 * drawable of the fragment's settings button. Width and height are both the badgeRadius dimension
 * truncated to int. The view argument is ignored, and Unit.INSTANCE is returned as Function1
 * requires.
 */
package app.ui.sidenav.drawer;

import android.view.View;

import au.com.koganenergy.android.app.R;

import app.analytics.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

public final class NavigationBadgeCallback implements Function1<View, Unit> {

  public final NavigationDrawerFragment fragment;

  public NavigationBadgeCallback(NavigationDrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(View view) {
        /*
        Show the large error badge on the settings button.
         */
    AppUtilsKt.setRightDrawableFromLayoutId(
        fragment.settingsButton,
        R.layout.error_badge_large,
        (int) fragment.getResources().getDimension(R.dimen.badgeRadius),
        (int) fragment.getResources().getDimension(R.dimen.badgeRadius));
    return Unit.INSTANCE;
  }
}
