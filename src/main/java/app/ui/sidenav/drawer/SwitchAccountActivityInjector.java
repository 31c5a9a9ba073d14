/*
 * Dagger members injector for SwitchAccountActivity, built directly or through the static create
 * factory. injectMembers rejects a null target, passes six providers along with the activity to
 * BaseActivityInjector helpers, then fills the activity's own session and analytics fields. The
 * tracker provider is used twice, by injectState and for session, while analytics comes from a
 * different AnalyticsTracker provider than the one handed to injectAnalytics.
 */
package app.ui.sidenav.drawer;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

public final class SwitchAccountActivityInjector implements MembersInjector<SwitchAccountActivity> {
  public final Provider<ApplicationState> tracker;
  public final Provider<DataProvider> dataProvider;
  /**
   * Two providers of the same AnalyticsTracker type are held: this one goes to the base helper,
   * agreeTermsAnalytics to the analytics field.
   */
  public final Provider<AnalyticsTracker> analyticsAgreeTerms;
  public final Provider<FontManager> fontManager;
  public final Provider<CrashReporter> sessionManager;
  public final Provider<TimeoutDetector> timeoutDetector;
  public final Provider<AnalyticsTracker> agreeTermsAnalytics;

  public SwitchAccountActivityInjector(
      Provider<ApplicationState> tracker,
      Provider<DataProvider> dataProvider,
      Provider<AnalyticsTracker> analyticsAgreeTerms,
      Provider<FontManager> fontManager,
      Provider<CrashReporter> sessionManager,
      Provider<TimeoutDetector> timeoutDetector,
      Provider<AnalyticsTracker> agreeTermsAnalytics) {
    
    this.tracker = tracker;
    this.dataProvider = dataProvider;
    this.analyticsAgreeTerms = analyticsAgreeTerms;
    this.fontManager = fontManager;
    this.sessionManager = sessionManager;
    this.timeoutDetector = timeoutDetector;
    this.agreeTermsAnalytics = agreeTermsAnalytics;
  }

  /**
   * Static factory returning the injector under its MembersInjector interface; the arguments keep
   * the constructor's order.
   */
  public static MembersInjector<SwitchAccountActivity> create(
      Provider<ApplicationState> tracker,
      Provider<DataProvider> dataProvider,
      Provider<AnalyticsTracker> analyticsAgreeTerms,
      Provider<FontManager> fontManager,
      Provider<CrashReporter> sessionManager,
      Provider<TimeoutDetector> timeoutDetector,
      Provider<AnalyticsTracker> agreeTermsAnalytics) {

    return new SwitchAccountActivityInjector(
        tracker,
        dataProvider,
        analyticsAgreeTerms,
        fontManager,
        sessionManager,
        timeoutDetector,
        agreeTermsAnalytics);
  }

  @Override
  public void injectMembers(SwitchAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of these calls passes the activity and one provider to a BaseActivityInjector helper.
    BaseActivityInjector.injectState(instance, tracker);
    BaseActivityInjector.injectDataProvider(instance, dataProvider);
    BaseActivityInjector.injectAnalytics(instance, analyticsAgreeTerms);
    BaseActivityInjector.injectFontManager(instance, fontManager);
    BaseActivityInjector.injectSession(instance, sessionManager);
    BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetector);
    // Whether session shares the instance that injectState received depends on the tracker
    // provider's binding.
    instance.session = tracker.get();
    instance.analytics = agreeTermsAnalytics.get();
  }
}
