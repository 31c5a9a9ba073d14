/*
 * A Dagger members injector for MovingActivity. It holds one Provider per field, and each call to
 * injectMembers takes a value from every provider and writes it into the activity. The six fields
 * shared with other activities are set through the BaseActivityInjector helpers, in a fixed order.
 * The two fields specific to this screen, propertyNameFormatter and presenter, are then assigned
 * directly. Whether a get() returns a new object or a shared one depends on how that type is
 * bound.
 */
package app.moving.listeners;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.presenter.MovingPresenter;
import nz.co.alvorio.android.ui.moving.MovingActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.core.state.ApplicationState;
import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.display.PropertyLabelSource;
import app.ui.alerts.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovingActivityInjector implements MembersInjector<MovingActivity> {
  public final Provider<ApplicationState> stateProvider;
  public final Provider<DataProvider> dataProviderProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<FontManager> fontManagerProvider;
  /**
   * Supplies the CrashReporter that injectSession receives below.
   */
  public final Provider<CrashReporter> routerProvider;
  public final Provider<TimeoutDetector> timeoutDetectorProvider;
  public final Provider<PropertyLabelSource> helperProvider;
  /**
   * The listeners in this package reach the presenter through activity.getPresenter().
   */
  public final Provider<MovingPresenter> presenterProvider;

  public MovingActivityInjector(Provider<ApplicationState> stateProvider,
      Provider<DataProvider> dataProviderProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<FontManager> fontManagerProvider, Provider<CrashReporter> routerProvider,
      Provider<TimeoutDetector> timeoutDetectorProvider,
      Provider<PropertyLabelSource> helperProvider, Provider<MovingPresenter> presenterProvider) {
    this.stateProvider = stateProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.routerProvider = routerProvider;
    this.timeoutDetectorProvider = timeoutDetectorProvider;
    this.helperProvider = helperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only forwards to the constructor; the presenter provider arrives here as
   * p.
   */
  public static MembersInjector<MovingActivity> create(Provider<ApplicationState> stateProvider,
      Provider<DataProvider> dataProviderProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<FontManager> fontManagerProvider, Provider<CrashReporter> routerProvider,
      Provider<TimeoutDetector> timeoutDetectorProvider,
      Provider<PropertyLabelSource> helperProvider, Provider<MovingPresenter> p) {
    return new MovingActivityInjector(stateProvider,
        dataProviderProvider, analyticsProvider, fontManagerProvider, routerProvider,
        timeoutDetectorProvider, helperProvider, p);
  }

  @Override
  public void injectMembers(MovingActivity instance) {
    // A null activity fails at once with a NullPointerException, before any provider is read.
    if (instance != null) {
      BaseActivityInjector.injectState(instance, stateProvider);
      BaseActivityInjector.injectDataProvider(instance, dataProviderProvider);
      BaseActivityInjector.injectAnalytics(instance, analyticsProvider);
      BaseActivityInjector.injectFontManager(instance, fontManagerProvider);
      BaseActivityInjector.injectSession(instance, routerProvider);
      BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorProvider);
      // These two fields are assigned from another package, so MovingActivity must declare them
      // public for this to compile.
      instance.propertyNameFormatter = helperProvider.get();
      instance.presenter = presenterProvider.get();
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
