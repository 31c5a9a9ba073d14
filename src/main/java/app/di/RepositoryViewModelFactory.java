/*
 * Dagger factory that builds a UsageDataPresenter around an AppUpdateCache taken from its
 * provider.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.AppUpdateCache;

import app.presenter.UsageDataPresenter;

import java.util.Objects;


public final class RepositoryViewModelFactory implements Factory {
  public final CacheModule repositoryModule;

  /**
   * Supplies the AppUpdateCache that is given to the presenter.
   */
  public final Provider<AppUpdateCache> repository;

  public RepositoryViewModelFactory(CacheModule repositoryModule,
                                     Provider<AppUpdateCache> repository) {
    this.repositoryModule = repositoryModule;
    this.repository = repository;
  }

  @Override
  public Object get() {
    CacheModule module = repositoryModule;
    AppUpdateCache cache = repository.get();
    // The module is null-checked first, then the cache through Kotlin's Intrinsics, whose error
    // names the parameter repository.
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(cache, "repository");
    return new UsageDataPresenter(cache);
  }

}
