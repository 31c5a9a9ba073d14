package app.di;

import java.util.Objects;

import n.a.a;

import nz.co.alvorio.android.core.AlvorioApplication;

/**
 * Supplies the AlvorioApplication after checking that it is not null.
 */
public final class ApplicationFactory2 implements l.b.b {

  public final ApplicationModule module;

  public final a<AlvorioApplication> applicationProvider;

  public ApplicationFactory2(
      ApplicationModule module1,
      a<AlvorioApplication> applicationProvider1) {
    this.module = module1;
    this.applicationProvider = applicationProvider1;
  }

  /**
   * A null from the provider throws NullPointerException with this message instead of handing null
   * to whoever asked.
   */
  @Override
  public Object get() {
    AlvorioApplication application = applicationProvider.get();
    return Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
