package app.di;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.model.DemoConfig;

public final class DemoConfigFactory implements l.b.b {
  public final ModuleZero module;

  public final n.a.a<ApplicationState> stateProvider;

  public DemoConfigFactory(ModuleZero module, n.a.a<ApplicationState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    // demoMode is read when get() runs. A null state from the provider throws NullPointerException
    // here.
    return new DemoConfig(stateProvider.get().demoMode);
  }
}
