package app.ui.settings.mydevices;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.settings.mydevices.MyDevicesActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.DevicesPresenter;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;

/**
 * Injects MyDevicesActivity: the base-activity fields go through BaseActivityInjector, then its
 * own DevicesPresenter is set.
 */
public final class MyDevicesActivityInjector
        implements l.a {

    public final n.a.a<ApplicationState> settingsProvider;
    public final n.a.a<DataProvider> dataProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<FontManager> fontManagerProvider;
    public final n.a.a<CrashReporter> apiProvider;
    public final n.a.a<TimeoutDetector> timeoutDetectorProvider;
    public final n.a.a<DevicesPresenter> deviceManagerProvider;

    /**
     * Static factory equivalent to the constructor. Arguments must keep the constructor's order,
     * because several share provider types.
     */
    public static l.a<MyDevicesActivity> create(
            n.a.a<ApplicationState> settingsProvider,
            n.a.a<DataProvider> dataProvider,
            n.a.a<AnalyticsTracker> analyticsProvider,
            n.a.a<FontManager> fontManagerProvider,
            n.a.a<CrashReporter> apiProvider,
            n.a.a<TimeoutDetector> timeoutDetectorProvider,
            n.a.a<DevicesPresenter> deviceManagerProvider) {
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
            n.a.a<ApplicationState> settingsProvider,
            n.a.a<DataProvider> dataProvider,
            n.a.a<AnalyticsTracker> analyticsProvider,
            n.a.a<FontManager> fontManagerProvider,
            n.a.a<CrashReporter> apiProvider,
            n.a.a<TimeoutDetector> timeoutDetectorProvider,
            n.a.a<DevicesPresenter> deviceManagerProvider) {
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.apiProvider = apiProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }


    @Override
    public void a(Object t) {
        MyDevicesActivity container = (MyDevicesActivity) t;
        // A null argument passes the cast, so it is rejected here.
        if (container == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector
                .injectState(container, settingsProvider);
        BaseActivityInjector
                .injectDataProvider(container, dataProvider);
        BaseActivityInjector
                .injectAnalytics(container, analyticsProvider);
        BaseActivityInjector
                .injectFontManager(container, fontManagerProvider);
        // apiProvider supplies the CrashReporter handed to injectSession.
        BaseActivityInjector
                .injectSession(container, apiProvider);
        BaseActivityInjector
                .injectTimeoutDetector(container, timeoutDetectorProvider);
        container.presenter = deviceManagerProvider.get();
    }
}
