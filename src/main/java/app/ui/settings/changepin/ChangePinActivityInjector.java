/*
 * A Dagger members injector for ChangePinActivity. injectMembers first sets the base-activity
 * fields through BaseActivityInjector's static helpers, then sets the activity's own
 * analyticsTracker and presenter. Each provider is queried at most once per call, so whether
 * instances are shared depends on their scopes.
 */
package app.ui.settings.changepin;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.presenter2.ChangePinPresenterHolder;
import app.core.state.ApplicationState;
import app.ui.alerts.BaseActivityInjector;

public final class ChangePinActivityInjector
        implements MembersInjector {

    public final Provider<ApplicationState> settingsProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    /**
     * Supplies a CrashReporter, which injectMembers passes to BaseActivityInjector.injectSession.
     */
    public final Provider<CrashReporter> apiProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    /**
     * Supplies an AnalyticsTracker, which is assigned to container.analyticsTracker.
     * analyticsProvider feeds the base injectAnalytics separately.
     */
    public final Provider<AnalyticsTracker> preferencesProvider;
    /**
     * Supplies the presenter that ChangePinClickListener calls when a dialog is confirmed.
     */
    public final Provider<ChangePinPresenterHolder> pinManagerProvider;

    /**
     * A static factory that returns the raw-typed injector as MembersInjector<ChangePinActivity>.
     * Its arguments are passed to the constructor in the same order, so callers must keep that
     * order.
     */
    public static MembersInjector<ChangePinActivity> create(
            Provider<ApplicationState> settingsProvider,
            Provider<DataProvider> dataProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> apiProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider,
            Provider<AnalyticsTracker> preferencesProvider,
            Provider<ChangePinPresenterHolder> pinManagerProvider) {
        return new ChangePinActivityInjector(
                settingsProvider,
                dataProvider,
                analyticsProvider,
                fontManagerProvider,
                apiProvider,
                timeoutDetectorProvider,
                preferencesProvider,
                pinManagerProvider);
    }

    public ChangePinActivityInjector(
            Provider<ApplicationState> settingsProvider,
            Provider<DataProvider> dataProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> apiProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider,
            Provider<AnalyticsTracker> preferencesProvider,
            Provider<ChangePinPresenterHolder> pinManagerProvider) {
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.apiProvider = apiProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.preferencesProvider = preferencesProvider;
        this.pinManagerProvider = pinManagerProvider;
    }


    @Override
    public void injectMembers(Object t) {
        // The cast comes before the null check. Null reaches the explicit NullPointerException,
        // and any other type throws ClassCastException.
        ChangePinActivity container = (ChangePinActivity) t;
        if (container == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The six base helpers run before the two activity-specific fields below are set.
        BaseActivityInjector
                .injectState(container, settingsProvider);
        BaseActivityInjector
                .injectDataProvider(container, dataProvider);
        BaseActivityInjector
                .injectAnalytics(container, analyticsProvider);
        BaseActivityInjector
                .injectFontManager(container, fontManagerProvider);
        BaseActivityInjector
                .injectSession(container, apiProvider);
        BaseActivityInjector
                .injectTimeoutDetector(container, timeoutDetectorProvider);
        container.analyticsTracker = preferencesProvider.get();
        // ChangePinClickListener reads this field at click time, so it must be set before any
        // dialog button is pressed.
        container.presenter = pinManagerProvider.get();
    }
}
