/*
 * Builds a SingleUseTokenPresenter from the ActionView and token held in CheckoutHolder, a
 * SingleUseTokenInteractor and two AnalyticsTracker instances fetched from providers per call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.presenter.SingleUseTokenInteractor;
import app.presenter2.SingleUseTokenPresenter;


public final class ProductRepositoryFactory implements Factory {
  public final CheckoutHolder module;
  public final Provider<SingleUseTokenInteractor> interactorProvider;
  /**
   * Shares its type with trackerProvider, so only position distinguishes the two trackers.
   */
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<AnalyticsTracker> trackerProvider;

  public ProductRepositoryFactory(CheckoutHolder module, Provider<SingleUseTokenInteractor> interactorProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Object get() {
    SingleUseTokenInteractor singleUseTokenInteractor = interactorProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    AnalyticsTracker tracker = trackerProvider.get();
    // analyticsProvider's tracker goes third and trackerProvider's fourth; the module's request
    // opens the argument list and its token closes it.
    return new SingleUseTokenPresenter(module.request, singleUseTokenInteractor, analytics, tracker, module.token);
  }
}
