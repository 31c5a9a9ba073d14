/*
 * An immutable bundle of the list view, application state, analytics tracker and Android context,
 * so that all four travel as one injected value. PaymentOptionsListFragmentInjector writes it into
 * the fragment's presenter field.
 */
package app.paymentoptions;

import android.content.Context;

import app.core.state.ApplicationState;
import app.analytics.AnalyticsTracker;

public final class PaymentOptionsPresenterParams {
  public final PaymentOptionsListView view;
  public final ApplicationState state;
  public final AnalyticsTracker analytics;
  public final Context context;

  public PaymentOptionsPresenterParams(PaymentOptionsListView view, ApplicationState state,
      AnalyticsTracker analytics, Context context) {
    this.view = view;
    this.state = state;
    this.analytics = analytics;
    this.context = context;
  }
}
