/*
 * Builds a CartImpl from the module's client, a Context, an otto Bus, the ApplicationState and an
 * AnalyticsTracker. get() resolves the four providers in field order, checks the module, then
 * reads its client field.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import app.analytics.AnalyticsTracker;

import app.cart.CartImpl;

import app.core.state.ApplicationState;

import java.util.Objects;


public final class TrackingPresenterFactory implements Factory {
  public final ClientHolder trackingModule;

  public final Provider<Context> context;

  public final Provider<com.squareup.otto.Bus> eventBus;

  public final Provider<ApplicationState> eventLogger;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public TrackingPresenterFactory(ClientHolder trackingModule,
                                   Provider<Context> context,
                                   Provider<com.squareup.otto.Bus> eventBus,
                                   Provider<ApplicationState> eventLogger,
                                   Provider<AnalyticsTracker> analyticsTracker) {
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
    com.squareup.otto.Bus bus = eventBus.get();
    ApplicationState state = eventLogger.get();
    AnalyticsTracker tracker = analyticsTracker.get();
    // A null module throws here through requireNonNull, before its client field is read.
    Objects.requireNonNull(module);
    // The client comes from the module itself, not from a provider.
    return new CartImpl(module.client, appContext, bus, state, tracker);
  }

}
