package app.meter.injection;

import java.util.Objects;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.ui.meter.MeterReadingHelpActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;

/**
 * Fills a MeterReadingHelpActivity. It sets only the shared base-activity fields plus demoConfig,
 * and follows the same step order as the other activity injectors.
 */
public final class MeterReadingHelpActivityInjector implements l.a {
    /**
     * Holds the ApplicationState source that is passed to injectState. The font source is
     * fontManager.
     */
    public final n.a.a<ApplicationState> fontConfig;

    public final n.a.a<DataProvider> dataProvider;

    public final n.a.a<AnalyticsTracker> meterReadingTracker;

    public final n.a.a<FontManager> fontManager;

    public final n.a.a<CrashReporter> preferences;

    public final n.a.a<TimeoutDetector> timeoutDetector;

    public final n.a.a<DemoConfig> demoConfig;

    public MeterReadingHelpActivityInjector(n.a.a<ApplicationState> fontConfig, n.a.a<DataProvider> dataProvider, n.a.a<AnalyticsTracker> meterReadingTracker, n.a.a<FontManager> fontManager, n.a.a<CrashReporter> preferences, n.a.a<TimeoutDetector> timeoutDetector, n.a.a<DemoConfig> demoConfig) {
        this.fontConfig = fontConfig;
        this.dataProvider = dataProvider;
        this.meterReadingTracker = meterReadingTracker;
        this.fontManager = fontManager;
        this.preferences = preferences;
        this.timeoutDetector = timeoutDetector;
        this.demoConfig = demoConfig;
    }

    /**
     * Parameters follow the constructor's order. Keep them aligned so each source reaches its
     * matching field.
     */
    public static l.a<MeterReadingHelpActivity> create(n.a.a<ApplicationState> fontConfig, n.a.a<DataProvider> dataProvider, n.a.a<AnalyticsTracker> meterReadingTracker, n.a.a<FontManager> fontManager, n.a.a<CrashReporter> preferences, n.a.a<TimeoutDetector> timeoutDetector, n.a.a<DemoConfig> demoConfig) {
        return new MeterReadingHelpActivityInjector(fontConfig, dataProvider, meterReadingTracker, fontManager, preferences, timeoutDetector, demoConfig);
    }

    @Override
    public void a(Object value) {
        MeterReadingHelpActivity target = (MeterReadingHelpActivity) value;
        // A null target passes the cast and is rejected here, before the base fields are written.
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(target, fontConfig);
        BaseActivityInjector.injectDataProvider(target, dataProvider);
        BaseActivityInjector.injectAnalytics(target, meterReadingTracker);
        BaseActivityInjector.injectFontManager(target, fontManager);
        BaseActivityInjector.injectSession(target, preferences);
        BaseActivityInjector.injectTimeoutDetector(target, timeoutDetector);
        target.demoConfig = demoConfig.get();
    }
}
