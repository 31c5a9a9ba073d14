/*
 * Shows a welcome screen built from a Welcome model. The constructor logs the screen view.
 * onWelcome applies the colours, image and texts to the view and then flushes it. onError rethrows
 * the error unchanged.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import nz.co.alvorio.android.model.Welcome;

import app.analytics.AnalyticsTracker;
import app.ui.contract.TransferView;

public final class WelcomePresenter
    implements app.presenter.WelcomePresenter.WelcomeCallback {
  public final TransferView view;
  public final app.presenter.WelcomePresenter welcomeInteractor;
  public final AnalyticsTracker analytics;

  public WelcomePresenter(TransferView view, app.presenter.WelcomePresenter getWelcomeInteractor, AnalyticsTracker analytics) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(getWelcomeInteractor, "getWelcomeInteractor");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.view = view;
    this.welcomeInteractor = getWelcomeInteractor;
    this.analytics = analytics;
    // Tracking happens at construction, so each new presenter logs one screen view even if no
    // welcome ever loads.
    analytics.trackScreen("Vanilla welcome");
  }

  @Override
  public void onWelcome(Welcome welcome) {
    Intrinsics.checkNotNullParameter(welcome, "welcome");
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which skips
    // the remaining view calls, including onFlush.
    view.showCount3(Color.parseColor(welcome.getBackgroundColor()));
    view.showTitle2(welcome.getImageUrl());
    view.showItem(welcome.getTitleText(), Color.parseColor(welcome.getTitleColor()));
    view.showPrice(welcome.getBodyText(), Color.parseColor(welcome.getBodyColor()));
    view.onFlush();
  }

  @Override
  public void onError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // sneakyThrow never returns; the throw keyword is there only for the compiler. The original
    // throwable, checked or not, escapes without being wrapped.
    throw WelcomePresenter.<RuntimeException>sneakyThrow(error);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
