package app.di;

import app.presenter.SummaryLoader;
import app.repository.SummaryCacheSource;

/**
 * Builds a new SummaryLoader on every get(), wrapping whatever SummaryCacheSource the provider
 * returns.
 */
public final class SummaryInteractorFactory2 implements l.b.b {
  public final AlertModule module;

  public final n.a.a<SummaryCacheSource> summaryRepositoryProvider;

  public SummaryInteractorFactory2(AlertModule module,
      n.a.a<SummaryCacheSource> summaryRepositoryProvider) {
    this.module = module;
    this.summaryRepositoryProvider = summaryRepositoryProvider;
  }

  @Override
  public Object get() {
    return new SummaryLoader(summaryRepositoryProvider.get());
  }
}
