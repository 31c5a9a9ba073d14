/*
 * Extends ActivityHolder with a HomeActivity, kept apart from the FragmentActivity passed to the
 * superclass; ActivityContextFactory reads homeActivity.
 */
package app.di;

import nz.co.alvorio.android.ui.home.HomeActivity;

public class HomeActivityModule extends ActivityHolder {

  public final HomeActivity homeActivity;

  public HomeActivityModule(HomeActivity homeActivity, androidx.fragment.app.FragmentActivity activity) {
    super(activity);
    this.homeActivity = homeActivity;
  }
}
