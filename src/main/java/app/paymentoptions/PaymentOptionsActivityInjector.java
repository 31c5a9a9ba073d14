/*
 * A Dagger members injector for PaymentOptionsActivity. It stores seven providers, and
 * injectMembers takes one value from each in a fixed order. It sets six shared base-activity
 * fields through the BaseActivityInjector helpers and then assigns the presenter field directly.
 * It follows the same pattern as the moving-screen injector, but has no formatter field, and its
 * presenter is an AccountLandingPresenter.
 */
package app.paymentoptions;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.core.state.ApplicationState;
import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.AccountLandingPresenter;
import app.ui.alerts.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsActivityInjector implements MembersInjector<PaymentOptionsActivity> {
  public final Provider<ApplicationState> stateProvider;
  public final Provider<DataProvider> dataProviderProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<FontManager> fontManagerProvider;
  public final Provider<CrashReporter> routerProvider;
  public final Provider<TimeoutDetector> timeoutDetectorProvider;
  /**
   * Supplies an AccountLandingPresenter, not a presenter type of its own, as this activity's
   * presenter.
   */
  public final Provider<AccountLandingPresenter> presenterProvider;

  public PaymentOptionsActivityInjector(Provider<ApplicationState> stateProvider,
      Provider<DataProvider> dataProviderProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<FontManager> fontManagerProvider, Provider<CrashReporter> routerProvider,
      Provider<TimeoutDetector> timeoutDetectorProvider,
      Provider<AccountLandingPresenter> presenterProvider) {
    this.stateProvider = stateProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.routerProvider = routerProvider;
    this.timeoutDetectorProvider = timeoutDetectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory with the same parameters as the constructor, which it simply calls.
   */
  public static MembersInjector<PaymentOptionsActivity> create(
      Provider<ApplicationState> stateProvider, Provider<DataProvider> dataProviderProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<FontManager> fontManagerProvider,
      Provider<CrashReporter> routerProvider, Provider<TimeoutDetector> timeoutDetectorProvider,
      Provider<AccountLandingPresenter> presenterProvider) {
    return new PaymentOptionsActivityInjector(stateProvider,
        dataProviderProvider, analyticsProvider, fontManagerProvider, routerProvider,
        timeoutDetectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    // A null activity throws a NullPointerException before any provider's get() is called.
    if (instance != null) {
      BaseActivityInjector.injectState(instance, stateProvider);
      BaseActivityInjector.injectDataProvider(instance, dataProviderProvider);
      BaseActivityInjector.injectAnalytics(instance, analyticsProvider);
      BaseActivityInjector.injectFontManager(instance, fontManagerProvider);
      BaseActivityInjector.injectSession(instance, routerProvider);
      BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorProvider);
      // The presenter is assigned last, after every shared field has been injected, and
      // PaymentOptionsActivity must expose it as a public field.
      instance.presenter = presenterProvider.get();
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
