/*
 * Fills a YourRatesActivity's base activity fields through BaseActivityInjector, in the same six
 * steps and order as EnterCredentialsMembersInjector, but adds no fields of its own. A null
 * activity is rejected before any provider is read, and each call forwards the providers
 * themselves, so instance reuse is left to how they are scoped.
 */
package q.a.a.a.v.rates;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.rates.YourRatesActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;

public final class YourRatesMembersInjector implements MembersInjector<YourRatesActivity> {
  public final Provider<ApplicationState> stateProvider;
  public final Provider<DataProvider> dataProviderProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<FontManager> fontManagerProvider;
  /**
   * Forwarded to injectSession, not to a field of its own name.
   */
  public final Provider<CrashReporter> pinStoreProvider;
  public final Provider<TimeoutDetector> timeoutDetectorProvider;

  public YourRatesMembersInjector(Provider<ApplicationState> stateProvider,
      Provider<DataProvider> dataProviderProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<FontManager> fontManagerProvider, Provider<CrashReporter> pinStoreProvider,
      Provider<TimeoutDetector> timeoutDetectorProvider) {
    this.stateProvider = stateProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.timeoutDetectorProvider = timeoutDetectorProvider;
  }

  @Override
  public void injectMembers(YourRatesActivity instance) {
    // Throws NullPointerException with this message for a null activity, so no base field is half
    // set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Order matters only if a provider fails: fields set before the failing step stay set.
    BaseActivityInjector.injectState(instance, stateProvider);
    BaseActivityInjector.injectDataProvider(instance, dataProviderProvider);
    BaseActivityInjector.injectAnalytics(instance, analyticsProvider);
    BaseActivityInjector.injectFontManager(instance, fontManagerProvider);
    BaseActivityInjector.injectSession(instance, pinStoreProvider);
    BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorProvider);
  }
}
