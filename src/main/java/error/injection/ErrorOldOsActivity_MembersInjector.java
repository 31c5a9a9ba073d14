/*
 * Fills an ErrorOldOsActivity's dependencies from seven providers. injectMembers delegates the six
 * fields shared with the base activity to BaseActivityInjector, then assigns the activity's
 * analytics field from a seventh provider. Two providers have the AnalyticsTracker type. The first
 * feeds the base-class analytics through the helper and the second feeds the subclass field, so
 * they may be bound to different instances.
 */
package error.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.error.ErrorOldOsActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;

public final class ErrorOldOsActivity_MembersInjector implements MembersInjector {

    public final Provider<ApplicationState> detailsProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> eventTrackerProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    /**
     * This has the same type as analyticsProvider, but it is read only for the activity's own
     * analytics field.
     */
    public final Provider<AnalyticsTracker> analyticsProvider2;

    public ErrorOldOsActivity_MembersInjector(final Provider<ApplicationState> detailsProvider, final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<FontManager> fontManagerProvider, final Provider<CrashReporter> eventTrackerProvider, final Provider<TimeoutDetector> timeoutDetectorProvider, final Provider<AnalyticsTracker> analyticsProvider2) {
        this.detailsProvider = detailsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.analyticsProvider2 = analyticsProvider2;
    }

    /**
     * Returns a new injector with the providers in constructor order. Two arguments share the
     * AnalyticsTracker type, so the compiler cannot catch them being swapped.
     */
    public static MembersInjector<ErrorOldOsActivity> create(final Provider<ApplicationState> detailsProvider, final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<FontManager> fontManagerProvider, final Provider<CrashReporter> eventTrackerProvider, final Provider<TimeoutDetector> timeoutDetectorProvider, final Provider<AnalyticsTracker> analyticsProvider2) {
        return new ErrorOldOsActivity_MembersInjector(detailsProvider, dataProvider, analyticsProvider, fontManagerProvider, eventTrackerProvider, timeoutDetectorProvider, analyticsProvider2);
    }

    @Override
    public final void injectMembers(final Object object) {
        // A null argument casts without error and is rejected just below; any other type throws
        // ClassCastException here.
        final ErrorOldOsActivity activity = (ErrorOldOsActivity)object;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The helpers receive providers, not values, and all run before the subclass field is
            // set.
            BaseActivityInjector.injectState(activity, this.detailsProvider);
            BaseActivityInjector.injectDataProvider(activity, this.dataProvider);
            BaseActivityInjector.injectAnalytics(activity, this.analyticsProvider);
            BaseActivityInjector.injectFontManager(activity, this.fontManagerProvider);
            BaseActivityInjector.injectSession(activity, this.eventTrackerProvider);
            BaseActivityInjector.injectTimeoutDetector(activity, this.timeoutDetectorProvider);
            // get() is called at injection time. Whether this tracker matches the base-class one
            // depends on how the two providers are bound.
            activity.analytics =
                    (this.analyticsProvider2.get());
        }
    }
}
