/*
 * Keeps the application instance and an Otto ThreadEnforcer; ApplicationContextFactory returns the
 * application field and ScheduleFactory receives this module.
 */
package app.di;

import nz.co.alvorio.android.core.AlvorioApplication;

public class ApplicationModule {
  public final AlvorioApplication application;
  public final com.squareup.otto.ThreadEnforcer environment;

  public ApplicationModule(AlvorioApplication application, com.squareup.otto.ThreadEnforcer environment) {
    this.application = application;
    this.environment = environment;
  }
}
