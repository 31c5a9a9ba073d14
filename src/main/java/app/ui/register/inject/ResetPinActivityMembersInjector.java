package app.ui.register.inject;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter2.ResetPinPresenter;
import app.ui.alerts.BaseActivityInjector;
import dagger.MembersInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.register.ResetPinActivity;
import nz.co.alvorio.android.ui.text.FontManager;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Injects the reset-PIN activity in two stages. First six base-activity dependencies are set
 * through BaseActivityInjector helpers, then three fields specific to this activity. The static
 * create method only passes its nine providers to the constructor, in the same order. Names often
 * don't match the types or fields they fill: the FingerprintManagerCompat provider fills
 * settingsStore and the ResetPinPresenter provider fills pinController. When editing, match by
 * type and position.
 */
public final class ResetPinActivityMembersInjector implements MembersInjector<ResetPinActivity> {
  public final Provider<ApplicationState> stateProvider;
  public final Provider<DataProvider> dataProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<FontManager> fontManagerProvider;
  public final Provider<CrashReporter> crashReportingProvider;
  public final Provider<TimeoutDetector> timeoutDetectorProvider;
  /**
   * This is the second AnalyticsTracker provider. Only its position separates it from
   * analyticsProvider, which goes through the base helper, while this one fills the activity's
   * analytics field.
   */
  public final Provider<AnalyticsTracker> eventsProvider;
  /**
   * It supplies a FingerprintManagerCompat and fills settingsStore.
   */
  public final Provider<FingerprintManagerCompat> preferencesProvider;
  /**
   * It supplies the ResetPinPresenter and fills pinController.
   */
  public final Provider<ResetPinPresenter> appSettingsProvider;

  public ResetPinActivityMembersInjector(
      Provider<ApplicationState> stateProvider, Provider<DataProvider> dataProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<CrashReporter> crashReportingProvider,
      Provider<TimeoutDetector> timeoutDetectorProvider,
      Provider<AnalyticsTracker> eventsProvider,
      Provider<FingerprintManagerCompat> preferencesProvider,
      Provider<ResetPinPresenter> appSettingsProvider) {
    this.stateProvider = stateProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.crashReportingProvider = crashReportingProvider;
    this.timeoutDetectorProvider = timeoutDetectorProvider;
    this.eventsProvider = eventsProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * The argument order must match the constructor. Swapping the two AnalyticsTracker arguments
   * would still compile but would quietly exchange the trackers.
   */
  public static MembersInjector<ResetPinActivity> create(Provider<ApplicationState> stateProvider,
                                                  Provider<DataProvider> dataProvider,
                                                  Provider<AnalyticsTracker> analyticsProvider,
                                                  Provider<FontManager> fontManagerProvider,
                                                  Provider<CrashReporter> crashReportingProvider,
                                                  Provider<TimeoutDetector> timeoutDetectorProvider,
                                                  Provider<AnalyticsTracker> eventsProvider,
                                                  Provider<FingerprintManagerCompat> preferencesProvider,
                                                  Provider<ResetPinPresenter> appSettingsProvider) {
    return new ResetPinActivityMembersInjector(stateProvider, dataProvider, analyticsProvider, fontManagerProvider, crashReportingProvider, timeoutDetectorProvider,
        eventsProvider, preferencesProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(ResetPinActivity instance) {
    // A null activity throws before any base or own field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");

    // The base-activity fields are filled first, with each helper reading its own provider.
    BaseActivityInjector.injectState(instance, stateProvider);
    BaseActivityInjector.injectDataProvider(instance, dataProvider);
    BaseActivityInjector.injectAnalytics(instance, analyticsProvider);
    BaseActivityInjector.injectFontManager(instance, fontManagerProvider);
    // The crash reporter provider is passed to injectSession.
    BaseActivityInjector.injectSession(instance, crashReportingProvider);
    BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorProvider);

    // These activity-specific fields are set after the base fields, with one get per provider.
    instance.analytics = eventsProvider.get();
    instance.settingsStore = preferencesProvider.get();
    instance.pinController = appSettingsProvider.get();
  }

}
