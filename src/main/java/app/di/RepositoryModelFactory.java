/*
 * Dagger factory that builds a UsageSummaryPresenter from an AppUpdateCache taken from its
 * provider.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.AppUpdateCache;

import java.util.Objects;


import app.presenter.UsageSummaryPresenter;

public final class RepositoryModelFactory implements Factory {
  public final CacheModule repositoryModule;

  public final Provider<AppUpdateCache> productRepository;

  public RepositoryModelFactory(CacheModule repositoryModule,
                                 Provider<AppUpdateCache> productRepository) {
    this.repositoryModule = repositoryModule;
    this.productRepository = productRepository;
  }

  @Override
  public Object get() {
    CacheModule module = repositoryModule;
    AppUpdateCache repository = productRepository.get();
    // The module is null-checked before the repository and plays no part in the presenter.
    Objects.requireNonNull(module);
    // Kotlin's null check fails with the parameter name repository in its message if the provider
    // returned null, before the presenter is constructed.
    Intrinsics.checkNotNullParameter(repository, "repository");
    return new UsageSummaryPresenter(repository);
  }

}
