/*
 * Requests a single-use token, hands it to the view, and logs a navigation event on both success
 * and failure. load builds the stream from the loader's repository: fetch on the io scheduler, map
 * the response, switch to the main scheduler, then map each item to its value. The subscription is
 * stored on the loader. Success passes the token to view.onSent and logs through the authenticated
 * tracker. Failure clears the view and logs through the unauthenticated tracker. Both events carry
 * gaLabel as the URL parameter.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.interactor.SingleUseTokenSuccessHandler;
import nz.co.alvorio.android.interactor.SingleUseTokenErrorHandler;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;

import app.analytics.AnalyticsTracker;
import app.presenter.SingleUseTokenValueMapper;
import app.repository.LoginSource;
import app.repository.SingleUseTokensMapper;
import app.ui.contract.ActionView;

import rx.lang.kotlin.SubscribersKt;

public final class SingleUseTokenPresenter
    implements app.presenter.SingleUseTokenInteractor.SingleUseTokenCallback {
  public final ActionView view;
  /**
   * Sent as the URL parameter of both analytics events.
   */
  public final String gaLabel;
  /**
   * Success events go to this tracker and failure events to analyticsUnauthenticated.
   */
  public final AnalyticsTracker analyticsAuthenticated;
  public final AnalyticsTracker analyticsUnauthenticated;
  public final app.presenter.SingleUseTokenInteractor tokenInteractor;

  public SingleUseTokenPresenter(ActionView view, app.presenter.SingleUseTokenInteractor getSingleUseTokensInteractor, AnalyticsTracker analyticsAuthenticated, AnalyticsTracker analyticsUnauthenticated, String gaLabel) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(getSingleUseTokensInteractor, "getSingleUseTokensInteractor");
    Intrinsics.checkNotNullParameter(analyticsAuthenticated, "analyticsAuthenticated");
    Intrinsics.checkNotNullParameter(analyticsUnauthenticated, "analyticsUnauthenticated");
    Intrinsics.checkNotNullParameter(gaLabel, "gaLabel");
    this.view = view;
    tokenInteractor = getSingleUseTokensInteractor;
    this.analyticsAuthenticated = analyticsAuthenticated;
    this.analyticsUnauthenticated = analyticsUnauthenticated;
    this.gaLabel = gaLabel;
  }

  public final void load() {
    app.presenter.SingleUseTokenInteractor interactor = tokenInteractor;
    LoginSource repository = interactor.singleUseTokensRepository;
    // The first mapping runs before observeOn, so it runs on the io scheduler.
    rx.Observable networkStream = repository.loginService.singleUseTokens("")
        .subscribeOn(repository.schedulerProvider.io())
        .map(SingleUseTokensMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(networkStream, "createNetworkStream()");
    // The value mapping comes after observeOn, so it runs on the main scheduler, and so do the
    // handlers.
    rx.Observable tokenStream = networkStream.observeOn(repository.schedulerProvider.main())
        .map(SingleUseTokenValueMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(tokenStream, "singleUseTokensRepositor\u2026        .map { it.value }");
    // Overwrites the loader's subscription field. The completion handler does nothing.
    interactor.subscription = SubscribersKt.subscribeBy(tokenStream, new SingleUseTokenSuccessHandler(this),
        new SingleUseTokenErrorHandler(this), () -> kotlin.Unit.INSTANCE);
  }

  @Override
  public void onSuccess(String singleUseToken) {
    Intrinsics.checkNotNullParameter(singleUseToken, "singleUseToken");
    // The view receives the token before the event is logged.
    view.onSent(singleUseToken);
    analyticsAuthenticated.logEvent(
        "Navigated to url", new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.URL, gaLabel)});
  }

  @Override
  public void onError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // The error is neither shown nor recorded. The view is only cleared.
    view.onClear();
    analyticsUnauthenticated.logEvent(
        "Navigated to url", new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.URL, gaLabel)});
  }
}
