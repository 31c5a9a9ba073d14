/*
 * Wraps the RatesCacheSource from its provider in a new RatesLoader on each get call;
 * RecoveryPresenterFactory is where such a cache source is built.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorFactory implements Factory {
  public final Provider<app.repository.RatesCacheSource> repositoryProvider;

  public ProfileInteractorFactory(
      Provider<app.repository.RatesCacheSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    app.repository.RatesCacheSource repository = repositoryProvider.get();
    return new app.presenter.RatesLoader(repository);
  }
}
