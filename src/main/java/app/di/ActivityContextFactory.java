package app.di;

import android.content.Context;

import n.a.a;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.cart.CartImpl;
import nz.co.alvorio.android.ui.home.HomeActivity;

/**
 * Builds a CartImpl whose first argument is the module's HomeActivity. ContextSettingsFactory puts
 * a client in that position instead.
 */
public final class ActivityContextFactory implements l.b.b {

  public final HomeActivityModule module;

  public final a<Context> contextProvider;

  public final a<k.h.a.b> eventBusProvider;

  public final a<ApplicationState> stateProvider;

  public final a<AnalyticsTracker> analyticsProvider;

  public ActivityContextFactory(
      HomeActivityModule module1,
      a<Context> contextProvider1,
      a<k.h.a.b> eventBusProvider1,
      a<ApplicationState> stateProvider1,
      a<AnalyticsTracker> analyticsProvider1) {
    this.module = module1;
    this.contextProvider = contextProvider1;
    this.eventBusProvider = eventBusProvider1;
    this.stateProvider = stateProvider1;
    this.analyticsProvider = analyticsProvider1;
  }

  /**
   * The activity is read from the module after the four providers are called. None of those
   * provider calls reads the module, so this order has no effect on the result.
   */
  @Override
  public Object get() {
    HomeActivityModule module = this.module;
    Context context = contextProvider.get();
    k.h.a.b eventBus = eventBusProvider.get();
    ApplicationState state = stateProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    HomeActivity activity = module.homeActivity;
    return new CartImpl(
      activity,
      context,
      eventBus,
      state,
      analytics);
  }
}
