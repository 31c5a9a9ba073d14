/*
 * Injects a ContactUsActivity's dependencies from seven providers that are kept from construction.
 * Six of them fill the shared base-activity fields through BaseActivityInjector, and the seventh
 * sets the activity's own demoConfig field. injectMembers always runs the base fields first and
 * the activity's own field last. create only wraps the constructor, so callers get a typed
 * MembersInjector.
 */
package app.contactus.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.text.FontManager;

/**
 * Implements the raw MembersInjector type, so injectMembers takes an Object and casts it; anything
 * other than a ContactUsActivity fails with a ClassCastException.
 */
public final class ContactUsActivityMembersInjector implements MembersInjector {
    public final Provider<ApplicationState> stateProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> errorReporter;
    public final Provider<TimeoutDetector> timeoutDetector;
    public final Provider<DemoConfig> demoConfig;

    /**
     * Stores the providers without calling them; no dependency is built until injectMembers runs.
     */
    public ContactUsActivityMembersInjector(Provider<ApplicationState> stateProvider, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<FontManager> fontManagerProvider, Provider<CrashReporter> errorReporter, Provider<TimeoutDetector> timeoutDetector, Provider<DemoConfig> demoConfig) {
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.errorReporter = errorReporter;
        this.timeoutDetector = timeoutDetector;
        this.demoConfig = demoConfig;
    }

    public static MembersInjector<ContactUsActivity> create(Provider<ApplicationState> stateProvider, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<FontManager> fontManagerProvider, Provider<CrashReporter> errorReporter, Provider<TimeoutDetector> timeoutDetector, Provider<DemoConfig> demoConfig) {
        return new ContactUsActivityMembersInjector(stateProvider, dataProvider, analyticsProvider, fontManagerProvider, errorReporter, timeoutDetector, demoConfig);
    }

    @Override
    public final void injectMembers(Object instance) {
        // A null instance passes the cast without error, so the check below is what reports it; a
        // non-null object of the wrong type throws here instead.
        ContactUsActivity contactUsActivity = (ContactUsActivity)instance;
        if(contactUsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectState(contactUsActivity, this.stateProvider);
        BaseActivityInjector.injectDataProvider(contactUsActivity, this.dataProvider);
        BaseActivityInjector.injectAnalytics(contactUsActivity, this.analyticsProvider);
        BaseActivityInjector.injectFontManager(contactUsActivity, this.fontManagerProvider);
        BaseActivityInjector.injectSession(contactUsActivity, this.errorReporter);
        BaseActivityInjector.injectTimeoutDetector(contactUsActivity, this.timeoutDetector);
        // Each injection calls get() once, so whether two activities share one DemoConfig depends
        // on how that binding is scoped.
        contactUsActivity.demoConfig = (DemoConfig)this.demoConfig.get();
    }
}
