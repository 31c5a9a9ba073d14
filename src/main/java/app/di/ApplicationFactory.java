/*
 * Hands out the application object held by the module rather than a new one, and never hands out
 * null.
 */
package app.di;

import dagger.internal.Factory;

import java.util.Objects;

import nz.co.alvorio.android.core.AlvorioApplication;

public final class ApplicationFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AlvorioApplication application = this.module.application;
    // A null application throws NullPointerException with this message instead of being returned.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
