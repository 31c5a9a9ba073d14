/*
 * Dagger members injector for LicenceListActivity that holds seven providers. injectMembers first
 * hands six of them to BaseActivityInjector, one for each base-activity field, then writes the
 * result of the second AnalyticsTracker provider straight into the activity's analytics field. The
 * create method and the constructor take the providers in the same order and store them unchanged.
 */
package app.legal;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.legal.LicenceListActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;

import dagger.MembersInjector;

public final class LicenceListActivityMembersInjector implements MembersInjector
{
    /**
     * Both AnalyticsTracker providers share a type, so swapping analytics and eventAnalytics at a
     * call site still compiles but sends each tracker to the other slot.
     */
    public static MembersInjector<LicenceListActivity> create(
        final Provider<ApplicationState> settings,
        final Provider<DataProvider> dataProvider,
        final Provider<AnalyticsTracker> analytics,
        final Provider<FontManager> fontManager,
        final Provider<CrashReporter> sessionStore,
        final Provider<TimeoutDetector> timeoutDetector,
        final Provider<AnalyticsTracker> eventAnalytics)
    {
        return ((new LicenceListActivityMembersInjector(settings, dataProvider, analytics, fontManager, sessionStore, timeoutDetector, eventAnalytics)));
    }

    @Override
    public final void injectMembers(final Object value)
    {
        // Casting first means a wrong type throws ClassCastException, while null passes the cast
        // and is then rejected by requireNonNull.
        final LicenceListActivity instance = (LicenceListActivity)value;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");

        // The base-activity helpers receive the providers themselves, not resolved values; only
        // eventAnalytics is resolved here with get.
        BaseActivityInjector.injectState(instance, settings);
        BaseActivityInjector.injectDataProvider(instance, dataProvider);
        BaseActivityInjector.injectAnalytics(instance, analytics);
        BaseActivityInjector.injectFontManager(instance, fontManager);
        BaseActivityInjector.injectSession(instance, sessionStore);
        BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetector);
        instance.analytics = eventAnalytics.get();
    }

    public LicenceListActivityMembersInjector(
        final Provider<ApplicationState> settings,
        final Provider<DataProvider> dataProvider,
        final Provider<AnalyticsTracker> analytics,
        final Provider<FontManager> fontManager,
        final Provider<CrashReporter> sessionStore,
        final Provider<TimeoutDetector> timeoutDetector,
        final Provider<AnalyticsTracker> eventAnalytics)
    {
        this.settings = settings;
        this.dataProvider = dataProvider;
        this.analytics = analytics;
        this.fontManager = fontManager;
        this.sessionStore = sessionStore;
        this.timeoutDetector = timeoutDetector;
        this.eventAnalytics = eventAnalytics;
    }

    public final Provider<ApplicationState> settings;
    public final Provider<DataProvider>     dataProvider;
    public final Provider<AnalyticsTracker> analytics;
    public final Provider<FontManager>      fontManager;
    public final Provider<CrashReporter>     sessionStore;
    public final Provider<TimeoutDetector>  timeoutDetector;
    /**
     * Read only in injectMembers, where get is called once for each injection.
     */
    public final Provider<AnalyticsTracker> eventAnalytics;
}
