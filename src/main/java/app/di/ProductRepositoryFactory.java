package app.di;

import app.analytics.AnalyticsTracker;
import app.presenter.SingleUseTokenInteractor;
import app.presenter2.SingleUseTokenPresenter;

import n.a.a;

public final class ProductRepositoryFactory implements l.b.b {
  public final CheckoutHolder module;
  public final a<SingleUseTokenInteractor> interactorProvider;
  public final a<AnalyticsTracker> analyticsProvider;
  /**
   * This is a second, separate AnalyticsTracker binding. Both trackers share a type, so swapping
   * them still compiles.
   */
  public final a<AnalyticsTracker> trackerProvider;

  public ProductRepositoryFactory(CheckoutHolder module, a<SingleUseTokenInteractor> interactorProvider,
      a<AnalyticsTracker> analyticsProvider, a<AnalyticsTracker> trackerProvider) {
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
    // The argument order is request, interactor, analytics, tracker, then token. The request and
    // token are fixed by the module.
    return new SingleUseTokenPresenter(module.request, singleUseTokenInteractor, analytics, tracker, module.token);
  }
}
