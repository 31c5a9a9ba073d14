/*
 * Fills an EnterCredentialsActivity's injected fields from seven providers. injectMembers first
 * runs the six shared base activity steps through BaseActivityInjector, then sets the two fields
 * specific to this activity. Every call pulls fresh values from the providers, so whether
 * instances are shared is decided by how each provider is scoped. create is a static factory that
 * only forwards its arguments to the constructor.
 */
package app.ui.register.inject;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.register.EnterCredentialsActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import q.a.a.a.presentation.QuavaVikShortcuts;
import app.ui.alerts.BaseActivityInjector;

public final class EnterCredentialsMembersInjector implements MembersInjector<EnterCredentialsActivity> {
  public final Provider<ApplicationState> stateProvider;

  public final Provider<DataProvider> dataProviderProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<FontManager> fontManagerProvider;

  /**
   * Passed to injectSession, not to any field of its own name.
   */
  public final Provider<CrashReporter> pinStoreProvider;

  public final Provider<TimeoutDetector> timeoutDetectorProvider;

  /**
   * Supplies the object assigned to the activity's homeNavigator field.
   */
  public final Provider<QuavaVikShortcuts> registerConfigProvider;

  public EnterCredentialsMembersInjector(Provider<ApplicationState> stateProvider,
      Provider<DataProvider> dataProviderProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<FontManager> fontManagerProvider, Provider<CrashReporter> pinStoreProvider,
      Provider<TimeoutDetector> timeoutDetectorProvider,
      Provider<QuavaVikShortcuts> registerConfigProvider) {
    this.stateProvider = stateProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.timeoutDetectorProvider = timeoutDetectorProvider;
    this.registerConfigProvider = registerConfigProvider;
  }

  @Override
  public void injectMembers(EnterCredentialsActivity instance) {
    // Rejects a null activity with a NullPointerException before any provider is read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base activity fields are filled first, in the same fixed order used by
    // YourRatesMembersInjector.
    BaseActivityInjector.injectState(instance, stateProvider);
    BaseActivityInjector.injectDataProvider(instance, dataProviderProvider);
    BaseActivityInjector.injectAnalytics(instance, analyticsProvider);
    BaseActivityInjector.injectFontManager(instance, fontManagerProvider);
    BaseActivityInjector.injectSession(instance, pinStoreProvider);
    BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorProvider);
    // stateProvider is read again here, after it was already handed to injectState; whether
    // sessionManager gets the same ApplicationState as the base field depends on the provider's
    // scope.
    instance.sessionManager = stateProvider.get();
    instance.homeNavigator = registerConfigProvider.get();
  }

  /**
   * Argument order must match the constructor, because several parameters are plain providers that
   * are easy to swap.
   */
  public static MembersInjector<EnterCredentialsActivity> create(
      Provider<ApplicationState> stateProvider, Provider<DataProvider> dataProviderProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<FontManager> fontManagerProvider,
      Provider<CrashReporter> pinStoreProvider, Provider<TimeoutDetector> timeoutDetectorProvider,
      Provider<QuavaVikShortcuts> registerConfigProvider) {
    return new EnterCredentialsMembersInjector(stateProvider, dataProviderProvider, analyticsProvider, fontManagerProvider, pinStoreProvider, timeoutDetectorProvider, registerConfigProvider);
  }
}
