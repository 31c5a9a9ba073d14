/*
 * Builds a HomeOrientationController for the home activity held in HomeActivityModule, pairing it
 * with a HomeTabHelper fetched from its provider when get() runs.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.ui.home.HomeOrientationController;
import app.ui.home.HomeTabHelper;


public final class HomeOrientationControllerFactory implements Factory {
  public final HomeActivityModule module;
  public final Provider<HomeTabHelper> tabHelperProvider;

  public HomeOrientationControllerFactory(HomeActivityModule module, Provider<HomeTabHelper> tabHelperProvider) {
    this.module = module;
    this.tabHelperProvider = tabHelperProvider;
  }

  @Override
  public Object get() {
    HomeTabHelper tabHelper = tabHelperProvider.get();
    // The activity comes from the module, so every controller from one factory targets the same
    // activity while the tab helper is whatever the provider returns.
    return new HomeOrientationController(module.homeActivity, tabHelper);
  }
}
