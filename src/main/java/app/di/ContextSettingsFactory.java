package app.di;

import android.content.Context;

import n.a.a;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.cart.CartImpl;

/**
 * Builds a CartImpl whose first argument is the holder's client. ActivityContextFactory instead
 * passes the HomeActivity in that position.
 */
public final class ContextSettingsFactory implements l.b.b {

  public final ClientHolder2 clientHolder;

  public final a<Context> contextProvider;

  public final a<k.h.a.b> eventBusProvider;

  public final a<ApplicationState> stateProvider;

  public final a<AnalyticsTracker> analyticsProvider;

  public ContextSettingsFactory(
      ClientHolder2 clientHolder1,
      a<Context> contextProvider1,
      a<k.h.a.b> eventBusProvider1,
      a<ApplicationState> stateProvider1,
      a<AnalyticsTracker> analyticsProvider1) {
    this.clientHolder = clientHolder1;
    this.contextProvider = contextProvider1;
    this.eventBusProvider = eventBusProvider1;
    this.stateProvider = stateProvider1;
    this.analyticsProvider = analyticsProvider1;
  }

  /**
   * holder.client is read each time get() runs. The other four arguments are fetched from their
   * providers once per call, in the order the constructor takes them.
   */
  @Override
  public Object get() {
    ClientHolder2 holder = clientHolder;
    Context context = contextProvider.get();
    k.h.a.b eventBus = eventBusProvider.get();
    ApplicationState state = stateProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    return new CartImpl(
      holder.client,
      context,
      eventBus,
      state,
      analytics);
  }
}
