/*
 * Dagger factory that builds a new PaymentMethodTracker around the ApplicationState from its
 * provider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;

import java.util.Objects;


import nz.co.alvorio.android.core.PaymentMethodTracker;

public final class PaymentTrackerFactory implements Factory {
  public final ApplicationModule paymentModule;

  public final Provider<ApplicationState> eventLogger;

  public PaymentTrackerFactory(ApplicationModule paymentModule,
                                Provider<ApplicationState> eventLogger) {
    this.paymentModule = paymentModule;
    this.eventLogger = eventLogger;
  }

  @Override
  public Object get() {
    ApplicationModule module = paymentModule;
    ApplicationState state = eventLogger.get();
    // The module adds nothing to the tracker, yet a null module throws here, after the state has
    // already been resolved.
    Objects.requireNonNull(module);
    return new PaymentMethodTracker(state);
  }

}
