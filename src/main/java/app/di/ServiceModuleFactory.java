/*
 * Returns a new TooltipState on every get call, so no two calls to this factory share tooltip
 * state.
 */
package app.di;

import dagger.internal.Factory;

public final class ServiceModuleFactory implements Factory {
  public final HomeActivityModule module;

  public ServiceModuleFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new app.ui.home.TooltipState();
  }
}
