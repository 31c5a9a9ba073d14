package app.di;

import app.ui.home.HomeOrientationController;
import app.ui.home.HomeTabHelper;

import n.a.a;

public final class HomeOrientationControllerFactory implements l.b.b {
  public final HomeActivityModule module;
  public final a<HomeTabHelper> tabHelperProvider;

  public HomeOrientationControllerFactory(HomeActivityModule module, a<HomeTabHelper> tabHelperProvider) {
    this.module = module;
    this.tabHelperProvider = tabHelperProvider;
  }

  /**
   * Each call asks the provider for a tab helper and builds a new controller bound to the module's
   * fixed view.
   */
  @Override
  public Object get() {
    HomeTabHelper tabHelper = tabHelperProvider.get();
    return new HomeOrientationController(module.view, tabHelper);
  }
}
