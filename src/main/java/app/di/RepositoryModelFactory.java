package app.di;

import app.repository.AppUpdateCache;

import java.util.Objects;

import n.a.a;

import app.presenter.UsageSummaryPresenter;

/**
 * Builds a UsageSummaryPresenter that depends only on the AppUpdateCache. The module is checked
 * but not passed on.
 */
public final class RepositoryModelFactory implements l.b.b {
  public final CacheModule repositoryModule;

  public final a<AppUpdateCache> productRepository;

  public RepositoryModelFactory(CacheModule repositoryModule,
                                 a<AppUpdateCache> productRepository) {
    this.repositoryModule = repositoryModule;
    this.productRepository = productRepository;
  }

  @Override
  public Object get() {
    CacheModule module = repositoryModule;
    AppUpdateCache repository = productRepository.get();
    // The cache is fetched before this check, so a null module still triggers that fetch.
    Objects.requireNonNull(module);
    o.h.b.g.e(repository, "repository");
    return new UsageSummaryPresenter(repository);
  }

}
