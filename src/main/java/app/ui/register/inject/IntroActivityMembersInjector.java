package app.ui.register.inject;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import dagger.MembersInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.text.FontManager;

/**
 * Injects the intro activity in two stages. First the shared base-activity dependencies are set
 * through BaseActivityInjector helpers, one per provider. Then the activity's own sessionManager
 * field is set. The state provider is asked again for sessionManager, so whether it matches the
 * base state field depends on how that provider is scoped.
 */
public final class IntroActivityMembersInjector implements MembersInjector<IntroActivity> {
  public final Provider<ApplicationState> stateProvider;
  public final Provider<DataProvider> dataProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<FontManager> fontManagerProvider;
  public final Provider<CrashReporter> crashReportingProvider;
  public final Provider<TimeoutDetector> timeoutDetectorProvider;

  public IntroActivityMembersInjector(
      Provider<ApplicationState> stateProvider, Provider<DataProvider> dataProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<CrashReporter> crashReportingProvider,
      Provider<TimeoutDetector> timeoutDetectorProvider) {
    this.stateProvider = stateProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.crashReportingProvider = crashReportingProvider;
    this.timeoutDetectorProvider = timeoutDetectorProvider;
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The instance is checked before anything is written, so a null activity never receives
    // partial injection.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base-activity fields are filled before the activity's own fields.
    BaseActivityInjector.injectState(instance, stateProvider);
    BaseActivityInjector.injectDataProvider(instance, dataProvider);
    BaseActivityInjector.injectAnalytics(instance, analyticsProvider);
    BaseActivityInjector.injectFontManager(instance, fontManagerProvider);
    // The crash reporter provider is passed to injectSession.
    BaseActivityInjector.injectSession(instance, crashReportingProvider);
    BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorProvider);
    // This is a second get on the state provider. An unscoped provider could return a different
    // ApplicationState than the base field holds.
    instance.sessionManager = stateProvider.get();
    final TimeoutDetector timeoutDetector = timeoutDetectorProvider.get();
  }
}
