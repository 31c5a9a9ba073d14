package app.di;

import android.content.Context;

import app.core.state.ApplicationState;

import app.session.contracts.EnvironmentResolver;

import java.util.Objects;

import n.a.a;

/**
 * Builds an EnvironmentProvider. The eventLogger field supplies the ApplicationState, and
 * preferences supplies the EnvironmentResolver.
 */
public final class ServicesComponentFactory implements l.b.b {
  public final AppConfigHolder servicesModule;

  public final a<Context> context;

  public final a<EnvironmentResolver> preferences;

  public final a<ApplicationState> eventLogger;

  public ServicesComponentFactory(
      AppConfigHolder servicesModule,
      a<Context> context,
      a<EnvironmentResolver> preferences,
      a<ApplicationState> eventLogger) {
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
    Objects.requireNonNull(module);
    // The argument order differs from the field order: state comes before resolver. All three are
    // fetched before the module null check.
    return new EnvironmentProvider(module, state, resolver, appContext);
  }
}
