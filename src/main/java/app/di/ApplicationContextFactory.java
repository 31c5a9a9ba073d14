/*
 * Hands out the application object stored in ApplicationModule, failing fast instead of injecting
 * null.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import nz.co.alvorio.android.core.AlvorioApplication;

public final class ApplicationContextFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AlvorioApplication application = module.application;
    // Throws NullPointerException with this message when the module was built with a null
    // application.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
