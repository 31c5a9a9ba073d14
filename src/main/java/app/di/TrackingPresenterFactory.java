package app.di;

import android.content.Context;

import app.analytics.AnalyticsTracker;

import app.cart.CartImpl;

import app.core.state.ApplicationState;

import java.util.Objects;

import n.a.a;

/**
 * Builds a CartImpl from the module's clientData and four dependencies. The eventLogger provider
 * supplies the ApplicationState.
 */
public final class TrackingPresenterFactory implements l.b.b {
  public final ClientHolder trackingModule;

  public final a<Context> context;

  public final a<k.h.a.b> eventBus;

  public final a<ApplicationState> eventLogger;

  public final a<AnalyticsTracker> analyticsTracker;

  public TrackingPresenterFactory(ClientHolder trackingModule,
                                   a<Context> context,
                                   a<k.h.a.b> eventBus,
                                   a<ApplicationState> eventLogger,
                                   a<AnalyticsTracker> analyticsTracker) {
    this.trackingModule = trackingModule;
    this.context = context;
    this.eventBus = eventBus;
    this.eventLogger = eventLogger;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public Object get() {
    ClientHolder module = trackingModule;
    Context appContext = context.get();
    k.h.a.b bus = eventBus.get();
    ApplicationState state = eventLogger.get();
    AnalyticsTracker tracker = analyticsTracker.get();
    // Every dependency is fetched before this check. With a null module, the fetches still happen
    // and then NullPointerException follows.
    Objects.requireNonNull(module);
    return new CartImpl(module.clientData, appContext, bus, state, tracker);
  }

}
