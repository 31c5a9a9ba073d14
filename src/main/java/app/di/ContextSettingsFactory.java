/*
 * Builds a CartImpl on each get() call. Its first argument comes from the client field of a
 * ClientHolder2 fixed at construction. The context, Otto bus, application state and analytics
 * tracker come from providers queried on every call. It follows the same pattern as
 * ActivityContextFactory, which takes that first argument from a HomeActivityModule instead.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;


import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.cart.CartImpl;

public final class ContextSettingsFactory implements Factory {

  public final ClientHolder2 clientHolder;

  public final Provider<Context> contextProvider;

  public final Provider<com.squareup.otto.Bus> eventBusProvider;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public ContextSettingsFactory(
      ClientHolder2 clientHolder1,
      Provider<Context> contextProvider1,
      Provider<com.squareup.otto.Bus> eventBusProvider1,
      Provider<ApplicationState> stateProvider1,
      Provider<AnalyticsTracker> analyticsProvider1) {
    this.clientHolder = clientHolder1;
    this.contextProvider = contextProvider1;
    this.eventBusProvider = eventBusProvider1;
    this.stateProvider = stateProvider1;
    this.analyticsProvider = analyticsProvider1;
  }

  @Override
  public Object get() {
    // The holder is fixed at construction, but its client is read here on each call rather than
    // being copied when the factory is built.
    ClientHolder2 holder = clientHolder;
    Context context = contextProvider.get();
    com.squareup.otto.Bus eventBus = eventBusProvider.get();
    ApplicationState state = stateProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    // Argument order must match CartImpl's constructor: client, context, bus, state, then
    // analytics.
    return new CartImpl(
      holder.client,
      context,
      eventBus,
      state,
      analytics);
  }
}
