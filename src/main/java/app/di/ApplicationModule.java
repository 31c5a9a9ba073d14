package app.di;

import nz.co.alvorio.android.core.AlvorioApplication;

/**
 * Both fields are final, so they are fixed when the module is built.
 */
public class ApplicationModule {
  public final AlvorioApplication application;
  public final k.h.a.i_2 environment;

  public ApplicationModule(AlvorioApplication application, k.h.a.i_2 environment) {
    this.application = application;
    this.environment = environment;
  }
}
