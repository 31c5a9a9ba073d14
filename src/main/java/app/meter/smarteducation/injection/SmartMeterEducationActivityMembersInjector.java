/*
 * Injects a smart meter education activity from nine providers. Six fill the shared base-activity
 * dependencies through BaseActivityInjector, and three are assigned directly to the activity's
 * event bus, presenter and tracker fields. create is a static factory that does the same as the
 * constructor but returns the injector typed for that activity. The direct providers are asked for
 * their values with get on each injectMembers call.
 */
package app.meter.smarteducation.injection;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import dagger.MembersInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.meter.smarteducation.SmartMeterEducationActivity;
import nz.co.alvorio.android.ui.text.FontManager;
import com.squareup.otto.Bus;

public final class SmartMeterEducationActivityMembersInjector implements MembersInjector {
    public final Provider<ApplicationState> stateProvider;
    public final Provider<DataProvider> dataProvider;
    /**
     * This and trackerProvider are separate providers: this one fills the base analytics
     * dependency, while trackerProvider fills the activity's own tracker field, so the two objects
     * can differ.
     */
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    /**
     * Passed to injectSession, not to any crash-reporting method.
     */
    public final Provider<CrashReporter> crashReporterProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    public final Provider<Bus> eventBusProvider;
    public final Provider<SmartMeterEducationPresenter> presenterProvider;
    public final Provider<AnalyticsTracker> trackerProvider;

    public SmartMeterEducationActivityMembersInjector(Provider<ApplicationState> provider, Provider<DataProvider> provider2, Provider<AnalyticsTracker> provider3, Provider<FontManager> provider4, Provider<CrashReporter> provider5, Provider<TimeoutDetector> provider6, Provider<Bus> provider7, Provider<SmartMeterEducationPresenter> provider8, Provider<AnalyticsTracker> provider9) {
        this.stateProvider = provider;
        this.dataProvider = provider2;
        this.analyticsProvider = provider3;
        this.fontManagerProvider = provider4;
        this.crashReporterProvider = provider5;
        this.timeoutDetectorProvider = provider6;
        this.eventBusProvider = provider7;
        this.presenterProvider = provider8;
        this.trackerProvider = provider9;
    }

    /**
     * Takes arguments in the same order as the constructor and returns a MembersInjector typed to
     * SmartMeterEducationActivity.
     */
    public static MembersInjector<SmartMeterEducationActivity> create(Provider<ApplicationState> provider, Provider<DataProvider> provider2, Provider<AnalyticsTracker> provider3, Provider<FontManager> provider4, Provider<CrashReporter> provider5, Provider<TimeoutDetector> provider6, Provider<Bus> provider7, Provider<SmartMeterEducationPresenter> provider8, Provider<AnalyticsTracker> provider9) {
        return new SmartMeterEducationActivityMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public void injectMembers(Object obj) {
        SmartMeterEducationActivity smartMeterEducationActivity = (SmartMeterEducationActivity) obj;
        // The cast comes first, so a wrong type throws ClassCastException. A null target passes
        // the cast and fails here with the message.
        Objects.requireNonNull(smartMeterEducationActivity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(smartMeterEducationActivity, this.stateProvider);
        BaseActivityInjector.injectDataProvider(smartMeterEducationActivity, this.dataProvider);
        BaseActivityInjector.injectAnalytics(smartMeterEducationActivity, this.analyticsProvider);
        BaseActivityInjector.injectFontManager(smartMeterEducationActivity, this.fontManagerProvider);
        BaseActivityInjector.injectSession(smartMeterEducationActivity, this.crashReporterProvider);
        BaseActivityInjector.injectTimeoutDetector(smartMeterEducationActivity, this.timeoutDetectorProvider);
        // The presenter is set here, so the click listeners that read activity.presenter must not
        // fire before injection has run.
        smartMeterEducationActivity.eventBus = this.eventBusProvider.get();
        smartMeterEducationActivity.presenter = this.presenterProvider.get();
        smartMeterEducationActivity.tracker = this.trackerProvider.get();
    }
}
