/*
 * Fills a WelcomeActivity's dependencies from eight providers. injectMembers runs the six
 * BaseActivityInjector helpers for the base-activity fields. It then assigns the activity's
 * picasso image loader and its presenter, each fetched once per call at injection time.
 */
package welcome.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.welcome.WelcomeActivity;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter2.WelcomePresenter;
import app.ui.alerts.BaseActivityInjector;

public final class WelcomeActivity_MembersInjector implements MembersInjector {

    public final Provider<ApplicationState> detailsProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> eventTrackerProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    public final Provider<Picasso> picassoProvider;
    /**
     * Supplies the WelcomePresenter that is assigned to the activity's presenter field.
     */
    public final Provider<WelcomePresenter> networkStatusProvider;

    public WelcomeActivity_MembersInjector(final Provider<ApplicationState> detailsProvider, final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<FontManager> fontManagerProvider, final Provider<CrashReporter> eventTrackerProvider, final Provider<TimeoutDetector> timeoutDetectorProvider, final Provider<Picasso> picassoProvider, final Provider<WelcomePresenter> networkStatusProvider) {
        this.detailsProvider = detailsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.picassoProvider = picassoProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    /**
     * A static factory returning a new injector. Its arguments go to the constructor in the same
     * order, and each provider is fixed to one target field.
     */
    public static MembersInjector<WelcomeActivity> create(final Provider<ApplicationState> detailsProvider, final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<FontManager> fontManagerProvider, final Provider<CrashReporter> eventTrackerProvider, final Provider<TimeoutDetector> timeoutDetectorProvider, final Provider<Picasso> picassoProvider, final Provider<WelcomePresenter> networkStatusProvider) {
        return new WelcomeActivity_MembersInjector(detailsProvider, dataProvider, analyticsProvider, fontManagerProvider, eventTrackerProvider, timeoutDetectorProvider, picassoProvider, networkStatusProvider);
    }

    @Override
    public final void injectMembers(final Object object) {
        // The cast runs before the null check. Null casts without error, so the check on object
        // below still catches it, while an argument that is not a WelcomeActivity throws
        // ClassCastException here.
        final WelcomeActivity activity = (WelcomeActivity)object;
        if (object == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base-class fields are filled first through the shared helper, which takes each
            // provider rather than a value. The CrashReporter provider is the one passed to
            // injectSession.
            BaseActivityInjector.injectState(activity, this.detailsProvider);
            BaseActivityInjector.injectDataProvider(activity, this.dataProvider);
            BaseActivityInjector.injectAnalytics(activity, this.analyticsProvider);
            BaseActivityInjector.injectFontManager(activity, this.fontManagerProvider);
            BaseActivityInjector.injectSession(activity, this.eventTrackerProvider);
            BaseActivityInjector.injectTimeoutDetector(activity, this.timeoutDetectorProvider);
            // Each get() happens here, so injecting the same activity twice replaces both fields
            // with whatever the providers return at that time.
            activity.picasso =
                    (this.picassoProvider.get());
            activity.presenter =
                    (this.networkStatusProvider.get());
        }
    }
}
