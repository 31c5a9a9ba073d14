/*
 * Dagger factory that builds an ApiCredentialsProvider from the config module, the
 * ApplicationState, an EnvironmentResolver and a Context.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import app.core.state.ApplicationState;

import app.session.contracts.EnvironmentResolver;

import java.util.Objects;


public final class ServicesComponentFactory implements Factory {
  public final AppConfigHolder servicesModule;

  public final Provider<Context> context;

  public final Provider<EnvironmentResolver> preferences;

  public final Provider<ApplicationState> eventLogger;

  public ServicesComponentFactory(
      AppConfigHolder servicesModule,
      Provider<Context> context,
      Provider<EnvironmentResolver> preferences,
      Provider<ApplicationState> eventLogger) {
    this.servicesModule = servicesModule;
    this.context = context;
    this.preferences = preferences;
    this.eventLogger = eventLogger;
  }

  @Override
  public Object get() {
    AppConfigHolder module = servicesModule;
    Context appContext = context.get();
    EnvironmentResolver resolver = preferences.get();
    ApplicationState state = eventLogger.get();
    // Unlike the checks in several other factories, this module goes into the result, and a null
    // one throws before construction.
    Objects.requireNonNull(module);
    // The constructor order differs from the field order: module, state, resolver, context. Keep
    // it matched when editing either side.
    return new ApiCredentialsProvider(module, state, resolver, appContext);
  }
}
