/*
 * Dagger members injector for ShopDrawerFragment: after a null check it asks each of three
 * providers for a value and writes the results into the fragment's fields.
 */
package app.ui.sidenav.drawer;

import app.analytics.AnalyticsTracker;
import app.presenter2.PurchasePresenter;
import app.core.state.ApplicationState;
import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.widget.sidenavigation.ShopDrawerFragment;

public final class ShopDrawerFragmentInjector implements MembersInjector<ShopDrawerFragment> {
  public final Provider<PurchasePresenter> navigator;
  public final Provider<ApplicationState> tracker;
  public final Provider<AnalyticsTracker> analyticsAgreeTerms;

  public ShopDrawerFragmentInjector(
      Provider<PurchasePresenter> navigator,
      Provider<ApplicationState> tracker,
      Provider<AnalyticsTracker> analyticsAgreeTerms) {
    
    this.navigator = navigator;
    this.tracker = tracker;
    this.analyticsAgreeTerms = analyticsAgreeTerms;
  }

  @Override
  public void injectMembers(ShopDrawerFragment instance) {
    // Fails fast on a null target, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled by position: navigator gives drawerPresenter, tracker gives accountManager
    // and analyticsAgreeTerms gives textHelper.
    instance.drawerPresenter = navigator.get();
    instance.accountManager = tracker.get();
    instance.textHelper = analyticsAgreeTerms.get();
  }
}
