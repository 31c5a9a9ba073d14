package app.di;

import app.ui.home.SnackbarQueue;

import java.util.Objects;

/**
 * Each get() returns a new SnackbarQueue. The module is only null-checked, never used.
 */
public final class EmptyViewModelFactory implements l.b.b {
  public final HomeActivityModule viewModelModule;

  public EmptyViewModelFactory(HomeActivityModule viewModelModule) {
    this.viewModelModule = viewModelModule;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(viewModelModule);
    return new SnackbarQueue();
  }

}
