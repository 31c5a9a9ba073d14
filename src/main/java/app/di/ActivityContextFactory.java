/*
 * Builds a CartImpl on each get() call. The HomeActivity comes from a HomeActivityModule fixed at
 * construction. The context, Otto event bus, application state and analytics tracker are drawn
 * from their providers, in that order, on every call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;


import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.cart.CartImpl;
import nz.co.alvorio.android.ui.home.HomeActivity;

public final class ActivityContextFactory implements Factory {

  /**
   * Supplies the HomeActivity passed first to CartImpl; get() reads only its homeActivity field.
   */
  public final HomeActivityModule module;

  public final Provider<Context> contextProvider;

  public final Provider<com.squareup.otto.Bus> eventBusProvider;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public ActivityContextFactory(
      HomeActivityModule module1,
      Provider<Context> contextProvider1,
      Provider<com.squareup.otto.Bus> eventBusProvider1,
      Provider<ApplicationState> stateProvider1,
      Provider<AnalyticsTracker> analyticsProvider1) {
    this.module = module1;
    this.contextProvider = contextProvider1;
    this.eventBusProvider = eventBusProvider1;
    this.stateProvider = stateProvider1;
    this.analyticsProvider = analyticsProvider1;
  }

  @Override
  public Object get() {
    HomeActivityModule module = this.module;
    Context context = contextProvider.get();
    com.squareup.otto.Bus eventBus = eventBusProvider.get();
    ApplicationState state = stateProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    // The activity is taken from the module rather than from a provider, so every cart this
    // factory builds shares the same HomeActivity.
    HomeActivity activity = module.homeActivity;
    return new CartImpl(
      activity,
      context,
      eventBus,
      state,
      analytics);
  }
}
