/*
 * Dagger factory that returns a new SnackbarQueue on each get().
 */
package app.di;

import dagger.internal.Factory;
import app.ui.home.SnackbarQueue;

import java.util.Objects;

public final class EmptyViewModelFactory implements Factory {
  public final HomeActivityModule viewModelModule;

  public EmptyViewModelFactory(HomeActivityModule viewModelModule) {
    this.viewModelModule = viewModelModule;
  }

  @Override
  public Object get() {
    // This throws if the module is null, even though the queue takes nothing from it.
    Objects.requireNonNull(viewModelModule);
    return new SnackbarQueue();
  }

}
