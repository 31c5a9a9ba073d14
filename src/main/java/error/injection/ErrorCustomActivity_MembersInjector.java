/*
 * Fills an ErrorCustomActivity's dependencies from eight providers given at construction.
 * injectMembers first hands six providers to BaseActivityInjector helpers, which set the fields
 * the activity shares with its base class. It then assigns the activity's own event bus and
 * presenter directly from the last two providers. Providers are only queried inside injectMembers,
 * so building the injector obtains no instances.
 */
package error.injection;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.error.ErrorCustomActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.presenter2.PostRevokePresenter;
import app.ui.alerts.BaseActivityInjector;

public final class ErrorCustomActivity_MembersInjector implements MembersInjector {

    public final Provider<ApplicationState> detailsProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> eventTrackerProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    public final Provider<Bus> appBarProvider;
    public final Provider<PostRevokePresenter> errorViewProvider;

    public ErrorCustomActivity_MembersInjector(final Provider<ApplicationState> detailsProvider, final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<FontManager> fontManagerProvider, final Provider<CrashReporter> eventTrackerProvider, final Provider<TimeoutDetector> timeoutDetectorProvider, final Provider<Bus> appBarProvider, final Provider<PostRevokePresenter> errorViewProvider) {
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
     * A static factory that passes its arguments to the constructor in the same order. Callers
     * must keep that order, because each provider is tied to one fixed target field.
     */
    public static MembersInjector<ErrorCustomActivity> create(final Provider<ApplicationState> detailsProvider, final Provider<DataProvider> dataProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<FontManager> fontManagerProvider, final Provider<CrashReporter> eventTrackerProvider, final Provider<TimeoutDetector> timeoutDetectorProvider, final Provider<Bus> appBarProvider, final Provider<PostRevokePresenter> errorViewProvider) {
        return new ErrorCustomActivity_MembersInjector(detailsProvider, dataProvider, analyticsProvider, fontManagerProvider, eventTrackerProvider, timeoutDetectorProvider, appBarProvider, errorViewProvider);
    }

    @Override
    public final void injectMembers(final Object object) {
        // A null argument survives this cast and is rejected by the check below; an argument that
        // is not an ErrorCustomActivity throws ClassCastException here.
        final ErrorCustomActivity activity = (ErrorCustomActivity)object;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base-class fields are set first through the shared helper, which receives the
            // provider itself rather than a value. Every activity injector in this set calls the
            // same six helpers in this order.
            BaseActivityInjector.injectState(activity, this.detailsProvider);
            BaseActivityInjector.injectDataProvider(activity, this.dataProvider);
            BaseActivityInjector.injectAnalytics(activity, this.analyticsProvider);
            BaseActivityInjector.injectFontManager(activity, this.fontManagerProvider);
            // The CrashReporter provider is the one passed to injectSession; keep this pairing if
            // the calls are reordered.
            BaseActivityInjector.injectSession(activity, this.eventTrackerProvider);
            BaseActivityInjector.injectTimeoutDetector(activity, this.timeoutDetectorProvider);
            // The activity's own fields are set after the base ones. Each get() call happens now,
            // at injection time.
            activity.eventBus =
                    (this.appBarProvider.get());
            activity.presenter =
                    (this.errorViewProvider.get());
        }
    }
}
