/*
 * Injects a QuavaVikActivity. Six providers first fill the shared base-activity fields through
 * BaseActivityInjector, and then the activity's own authManager and tracker fields are set. The
 * authManager provider feeds both the base state field and the activity's authManager field, so it
 * is read twice per injection. Two separate AnalyticsTracker providers are kept, one for the base
 * analytics field and one for tracker. create wraps the constructor as a typed factory.
 */
package app.quavavik.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.quavavik.QuavaVikActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class QuavaVikActivityMembersInjector implements MembersInjector {
    public final Provider<ApplicationState> authManager;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analytics;
    public final Provider<FontManager> fontManager;
    public final Provider<CrashReporter> errorReporter;
    public final Provider<TimeoutDetector> timeoutDetector;
    /**
     * Separate from analytics even though both supply AnalyticsTracker; the constructor's argument
     * order decides which provider ends up where.
     */
    public final Provider<AnalyticsTracker> tracker;

    public QuavaVikActivityMembersInjector(Provider<ApplicationState> authManager, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> errorReporter, Provider<TimeoutDetector> timeoutDetector, Provider<AnalyticsTracker> tracker) {
        this.authManager = authManager;
        this.dataProvider = dataProvider;
        this.analytics = analytics;
        this.fontManager = fontManager;
        this.errorReporter = errorReporter;
        this.timeoutDetector = timeoutDetector;
        this.tracker = tracker;
    }

    /**
     * Arguments must follow the constructor order exactly, since swapping the two AnalyticsTracker
     * providers would still compile.
     */
    public static MembersInjector<QuavaVikActivity> create(Provider<ApplicationState> authManager, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> errorReporter, Provider<TimeoutDetector> timeoutDetector, Provider<AnalyticsTracker> tracker) {
        return new QuavaVikActivityMembersInjector(authManager, dataProvider, analytics, fontManager, errorReporter, timeoutDetector, tracker);
    }

    @Override
    public final void injectMembers(Object instance) {
        QuavaVikActivity quavaVikActivity = (QuavaVikActivity)instance;
        if(quavaVikActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectState(quavaVikActivity, this.authManager);
        BaseActivityInjector.injectDataProvider(quavaVikActivity, this.dataProvider);
        BaseActivityInjector.injectAnalytics(quavaVikActivity, this.analytics);
        BaseActivityInjector.injectFontManager(quavaVikActivity, this.fontManager);
        BaseActivityInjector.injectSession(quavaVikActivity, this.errorReporter);
        BaseActivityInjector.injectTimeoutDetector(quavaVikActivity, this.timeoutDetector);
        // A second get() on the same provider; whether it yields the same ApplicationState as the
        // base field depends on the binding's scope.
        quavaVikActivity.authManager = (ApplicationState)this.authManager.get();
        quavaVikActivity.tracker = (AnalyticsTracker)this.tracker.get();
    }
}
