/*
 * Dagger members injector for the meter reading help activity. It keeps seven providers.
 * injectMembers passes six of them to the shared base-activity helpers, in the same order the
 * other activity injectors use, and then sets the activity's own demoConfig from the seventh.
 */
package app.meter.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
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

public final class MeterReadingHelpActivityInjector implements MembersInjector {
    /**
     * Provides the ApplicationState handed to the base-class state helper; the helper decides when
     * it is resolved.
     */
    public final Provider<ApplicationState> fontConfig;

    public final Provider<DataProvider> dataProvider;

    public final Provider<AnalyticsTracker> meterReadingTracker;

    public final Provider<FontManager> fontManager;

    /**
     * Supplies the CrashReporter given to the base-class session helper.
     */
    public final Provider<CrashReporter> preferences;

    public final Provider<TimeoutDetector> timeoutDetector;

    public final Provider<DemoConfig> demoConfig;

    public MeterReadingHelpActivityInjector(Provider<ApplicationState> fontConfig, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> meterReadingTracker, Provider<FontManager> fontManager, Provider<CrashReporter> preferences, Provider<TimeoutDetector> timeoutDetector, Provider<DemoConfig> demoConfig) {
        this.fontConfig = fontConfig;
        this.dataProvider = dataProvider;
        this.meterReadingTracker = meterReadingTracker;
        this.fontManager = fontManager;
        this.preferences = preferences;
        this.timeoutDetector = timeoutDetector;
        this.demoConfig = demoConfig;
    }

    /**
     * Typed factory mirroring the constructor. Parameter order matters because the arguments go
     * straight into the constructor by position.
     */
    public static MembersInjector<MeterReadingHelpActivity> create(Provider<ApplicationState> fontConfig, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> meterReadingTracker, Provider<FontManager> fontManager, Provider<CrashReporter> preferences, Provider<TimeoutDetector> timeoutDetector, Provider<DemoConfig> demoConfig) {
        return new MeterReadingHelpActivityInjector(fontConfig, dataProvider, meterReadingTracker, fontManager, preferences, timeoutDetector, demoConfig);
    }

    @Override
    public void injectMembers(Object value) {
        // A null argument passes the cast and fails requireNonNull; a different activity type
        // throws ClassCastException.
        MeterReadingHelpActivity target = (MeterReadingHelpActivity) value;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(target, fontConfig);
        BaseActivityInjector.injectDataProvider(target, dataProvider);
        BaseActivityInjector.injectAnalytics(target, meterReadingTracker);
        BaseActivityInjector.injectFontManager(target, fontManager);
        BaseActivityInjector.injectSession(target, preferences);
        BaseActivityInjector.injectTimeoutDetector(target, timeoutDetector);
        // The only field set outside the base-class helpers; demoConfig.get() runs on every
        // injectMembers call.
        target.demoConfig = demoConfig.get();
    }
}
