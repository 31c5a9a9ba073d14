/*
 * Builds a new SummaryLoader on each get(), wrapping the SummaryCacheSource that the provider
 * returns at call time. SummaryPresenterFactory3 in turn takes a SummaryLoader from a provider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.SummaryLoader;
import app.repository.SummaryCacheSource;

public final class SummaryInteractorFactory2 implements Factory {
  public final PageViewModule module;

  public final Provider<SummaryCacheSource> summaryRepositoryProvider;

  public SummaryInteractorFactory2(PageViewModule module,
      Provider<SummaryCacheSource> summaryRepositoryProvider) {
    this.module = module;
    this.summaryRepositoryProvider = summaryRepositoryProvider;
  }

  @Override
  public Object get() {
    return new SummaryLoader(summaryRepositoryProvider.get());
  }
}
