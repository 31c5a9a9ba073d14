package welcome.injection;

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

/**
 * Injects a WelcomeActivity: first the six shared base-activity fields through
 * BaseActivityInjector, then its own picasso and presenter.
 */
public final class WelcomeActivity_MembersInjector implements l.a {

    public final n.a.a<ApplicationState> detailsProvider;
    public final n.a.a<DataProvider> dataProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<FontManager> fontManagerProvider;
    public final n.a.a<CrashReporter> eventTrackerProvider;
    public final n.a.a<TimeoutDetector> timeoutDetectorProvider;
    public final n.a.a<Picasso> picassoProvider;
    public final n.a.a<WelcomePresenter> networkStatusProvider;

    public WelcomeActivity_MembersInjector(final n.a.a<ApplicationState> detailsProvider, final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsProvider, final n.a.a<FontManager> fontManagerProvider, final n.a.a<CrashReporter> eventTrackerProvider, final n.a.a<TimeoutDetector> timeoutDetectorProvider, final n.a.a<Picasso> picassoProvider, final n.a.a<WelcomePresenter> networkStatusProvider) {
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
     * Builds a new injector on each call; nothing is cached here.
     */
    public static l.a<WelcomeActivity> create(final n.a.a<ApplicationState> detailsProvider, final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsProvider, final n.a.a<FontManager> fontManagerProvider, final n.a.a<CrashReporter> eventTrackerProvider, final n.a.a<TimeoutDetector> timeoutDetectorProvider, final n.a.a<Picasso> picassoProvider, final n.a.a<WelcomePresenter> networkStatusProvider) {
        return new WelcomeActivity_MembersInjector(detailsProvider, dataProvider, analyticsProvider, fontManagerProvider, eventTrackerProvider, timeoutDetectorProvider, picassoProvider, networkStatusProvider);
    }

    @Override
    public final void a(final Object object) {
        final WelcomeActivity activity = (WelcomeActivity)object;
        // This tests the original argument rather than the cast result, which gives the same
        // outcome because casting null yields null.
        if (object == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base fields are set before the activity's own; each get() runs at injection time,
            // once per field.
            BaseActivityInjector.injectState(activity, this.detailsProvider);
            BaseActivityInjector.injectDataProvider(activity, this.dataProvider);
            BaseActivityInjector.injectAnalytics(activity, this.analyticsProvider);
            BaseActivityInjector.injectFontManager(activity, this.fontManagerProvider);
            // The CrashReporter source is passed to the method named injectSession.
            BaseActivityInjector.injectSession(activity, this.eventTrackerProvider);
            BaseActivityInjector.injectTimeoutDetector(activity, this.timeoutDetectorProvider);
            activity.picasso =
                    (this.picassoProvider.get());
            // The WelcomePresenter comes from the source stored as networkStatusProvider.
            activity.presenter =
                    (this.networkStatusProvider.get());
        }
    }
}
