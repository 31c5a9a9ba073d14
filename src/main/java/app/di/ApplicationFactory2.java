/*
 * Returns the application object from its provider unchanged, so every dependant receives that
 * provider's instance.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.core.AlvorioApplication;

/**
 * Supplies the AlvorioApplication after checking that it is not null.
 */
public final class ApplicationFactory2 implements Factory {

  public final ApplicationModule module;

  public final Provider<AlvorioApplication> applicationProvider;

  public ApplicationFactory2(
      ApplicationModule module1,
      Provider<AlvorioApplication> applicationProvider1) {
    this.module = module1;
    this.applicationProvider = applicationProvider1;
  }

  @Override
  public Object get() {
    AlvorioApplication application = applicationProvider.get();
    // If the provider yields null, requireNonNull throws a NullPointerException carrying this
    // message, so a null application never reaches any dependant.
    return Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
