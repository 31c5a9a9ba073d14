package error.injection;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.error.ErrorCustomActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter2.PostRevokePresenter;
import app.ui.alerts.BaseActivityInjector;

/**
 * Injects an ErrorCustomActivity: the six shared base-activity fields first, then eventBus and
 * presenter.
 */
public final class ErrorCustomActivity_MembersInjector implements l.a {

    public final n.a.a<ApplicationState> detailsProvider;
    public final n.a.a<DataProvider> dataProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<FontManager> fontManagerProvider;
    public final n.a.a<CrashReporter> eventTrackerProvider;
    public final n.a.a<TimeoutDetector> timeoutDetectorProvider;
    public final n.a.a<k.h.a.b> appBarProvider;
    public final n.a.a<PostRevokePresenter> errorViewProvider;

    public ErrorCustomActivity_MembersInjector(final n.a.a<ApplicationState> detailsProvider, final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsProvider, final n.a.a<FontManager> fontManagerProvider, final n.a.a<CrashReporter> eventTrackerProvider, final n.a.a<TimeoutDetector> timeoutDetectorProvider, final n.a.a<k.h.a.b> appBarProvider, final n.a.a<PostRevokePresenter> errorViewProvider) {
        this.detailsProvider = detailsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.appBarProvider = appBarProvider;
        this.errorViewProvider = errorViewProvider;
    }

    /**
     * Builds a new injector on each call; arguments are stored in the order given.
     */
    public static l.a<ErrorCustomActivity> create(final n.a.a<ApplicationState> detailsProvider, final n.a.a<DataProvider> dataProvider, final n.a.a<AnalyticsTracker> analyticsProvider, final n.a.a<FontManager> fontManagerProvider, final n.a.a<CrashReporter> eventTrackerProvider, final n.a.a<TimeoutDetector> timeoutDetectorProvider, final n.a.a<k.h.a.b> appBarProvider, final n.a.a<PostRevokePresenter> errorViewProvider) {
        return new ErrorCustomActivity_MembersInjector(detailsProvider, dataProvider, analyticsProvider, fontManagerProvider, eventTrackerProvider, timeoutDetectorProvider, appBarProvider, errorViewProvider);
    }

    @Override
    public final void a(final Object object) {
        // The cast runs before the null check, so an argument of another type fails with
        // ClassCastException instead.
        final ErrorCustomActivity activity = (ErrorCustomActivity)object;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityInjector.injectState(activity, this.detailsProvider);
            BaseActivityInjector.injectDataProvider(activity, this.dataProvider);
            BaseActivityInjector.injectAnalytics(activity, this.analyticsProvider);
            BaseActivityInjector.injectFontManager(activity, this.fontManagerProvider);
            // The CrashReporter source is passed to the method named injectSession.
            BaseActivityInjector.injectSession(activity, this.eventTrackerProvider);
            BaseActivityInjector.injectTimeoutDetector(activity, this.timeoutDetectorProvider);
            // eventBus is filled from the source stored as appBarProvider.
            activity.eventBus =
                    (this.appBarProvider.get());
            // presenter receives the PostRevokePresenter source, stored as errorViewProvider.
            activity.presenter =
                    (this.errorViewProvider.get());
        }
    }
}
