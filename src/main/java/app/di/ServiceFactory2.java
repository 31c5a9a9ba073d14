/*
 * Builds a new HomeShopNavigator on each get call around the home activity held by the module,
 * read afresh at that call.
 */
package app.di;

import dagger.internal.Factory;

public final class ServiceFactory2 implements Factory {
  public final HomeActivityModule module;

  public ServiceFactory2(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    HomeActivityModule module = this.module;
    return new app.ui.home.HomeShopNavigator(module.homeActivity);
  }
}
