/*
 * A Dagger members injector for MyDevicesActivity. injectMembers first passes the six
 * base-activity providers to BaseActivityInjector's static helpers, then sets the activity's own
 * myDevicesPresenter. Each provider is asked at most once per call, so whether instances are
 * shared depends on the provider's scope. The create factory and the constructor take the same
 * seven providers in the same order.
 */
package app.ui.settings.mydevices;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.settings.mydevices.MyDevicesActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.DevicesPresenter;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;

public final class MyDevicesActivityInjector
        implements MembersInjector {

    public final Provider<ApplicationState> settingsProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    /**
     * Supplies a CrashReporter, which injectMembers passes to BaseActivityInjector.injectSession.
     */
    public final Provider<CrashReporter> apiProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    /**
     * The only activity-specific provider. Its value becomes myDevicesPresenter.
     */
    public final Provider<DevicesPresenter> deviceManagerProvider;

    /**
     * A static factory that returns the raw-typed injector as MembersInjector<MyDevicesActivity>.
     * Its arguments go to the constructor in the same positions, so swapping two providers of the
     * same type would compile but inject the wrong object.
     */
    public static MembersInjector<MyDevicesActivity> create(
            Provider<ApplicationState> settingsProvider,
            Provider<DataProvider> dataProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> apiProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider,
            Provider<DevicesPresenter> deviceManagerProvider) {
        return new MyDevicesActivityInjector(
                settingsProvider,
                dataProvider,
                analyticsProvider,
                fontManagerProvider,
                apiProvider,
                timeoutDetectorProvider,
                deviceManagerProvider);
    }

    public MyDevicesActivityInjector(
            Provider<ApplicationState> settingsProvider,
            Provider<DataProvider> dataProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> apiProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider,
            Provider<DevicesPresenter> deviceManagerProvider) {
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.apiProvider = apiProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }


    @Override
    public void injectMembers(Object t) {
        // The cast comes before the null check. A non-activity argument throws ClassCastException,
        // while null passes the cast and reaches the explicit NullPointerException.
        MyDevicesActivity container = (MyDevicesActivity) t;
        if (container == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-activity fields are filled through the shared helpers in a fixed order: state,
        // data provider, analytics, fonts, session and timeout detector.
        BaseActivityInjector
                .injectState(container, settingsProvider);
        BaseActivityInjector
                .injectDataProvider(container, dataProvider);
        BaseActivityInjector
                .injectAnalytics(container, analyticsProvider);
        BaseActivityInjector
                .injectFontManager(container, fontManagerProvider);
        BaseActivityInjector
                .injectSession(container, apiProvider);
        BaseActivityInjector
                .injectTimeoutDetector(container, timeoutDetectorProvider);
        // The presenter is set last, after every base field is in place.
        container.myDevicesPresenter = deviceManagerProvider.get();
    }
}
