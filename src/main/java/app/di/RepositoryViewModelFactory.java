package app.di;

import app.repository.AppUpdateCache;

import app.presenter.UsageDataPresenter;

import java.util.Objects;

import n.a.a;

/**
 * Builds a UsageDataPresenter that depends only on the AppUpdateCache. The module is checked but
 * never passed on.
 */
public final class RepositoryViewModelFactory implements l.b.b {
  public final CacheModule repositoryModule;

  public final a<AppUpdateCache> repository;

  public RepositoryViewModelFactory(CacheModule repositoryModule,
                                     a<AppUpdateCache> repository) {
    this.repositoryModule = repositoryModule;
    this.repository = repository;
  }

  @Override
  public Object get() {
    CacheModule module = repositoryModule;
    AppUpdateCache cache = repository.get();
    Objects.requireNonNull(module);
    // The "repository" label names the parameter being checked.
    o.h.b.g.e(cache, "repository");
    return new UsageDataPresenter(cache);
  }

}
