/*
 * Returns the ApplicationState from its provider unchanged, after checking that both the module
 * and the state are non-null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;

import java.util.Objects;


public final class CoreServiceFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<ApplicationState> state;

  public CoreServiceFactory(ApplicationModule module,
      Provider<ApplicationState> state) {
    this.module = module;
    this.state = state;
  }

  @Override
  public Object get() {
    ApplicationModule applicationModule = module;
    ApplicationState applicationState = state.get();
    Objects.requireNonNull(applicationModule);
    // A null state throws NullPointerException with the @Provides null message instead of being
    // injected, and no new object is created on this path.
    Objects.requireNonNull(applicationState, "Cannot return null from a non-@Nullable @Provides method");
    return applicationState;
  }

}
