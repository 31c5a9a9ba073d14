package app.presenter2;

import app.analytics.AnalyticsTracker;
import app.presenter.LogoutController;
import error.injection.ErrorActivityInjector;

/**
 * Holds the logout controller and analytics tracker. It has no behaviour of its own here.
 */
public final class PostRevokePresenter {
   public final AnalyticsTracker analytics;
   public final LogoutController postRevokeAccessInteractor;

   public PostRevokePresenter(ErrorActivityInjector view, LogoutController postRevokeAccessInteractor, AnalyticsTracker analytics) {
      this.postRevokeAccessInteractor = postRevokeAccessInteractor;
      this.analytics = analytics;
   }
}
