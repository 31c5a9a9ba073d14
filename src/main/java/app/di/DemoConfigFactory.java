package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;

import nz.co.alvorio.android.model.DemoConfig;

public final class DemoConfigFactory implements Factory {
  public final ModuleZero module;

  public final Provider<ApplicationState> stateProvider;

  public DemoConfigFactory(ModuleZero module, Provider<ApplicationState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    // The demo flag is read when get() runs. A null state from the provider throws NullPointerException
    // here.
    return new DemoConfig(stateProvider.get().demoMode);
  }
}
