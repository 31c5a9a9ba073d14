/*
 * Dagger members injector that supplies a TimelineActivity with six dependencies: state, data
 * provider, analytics, fonts, crash reporting and a timeout detector. It does no work of its own.
 * Each provider, not a resolved value, is handed to the matching BaseActivityInjector helper, so
 * that helper decides how and when the provider is resolved. The constructor only stores the
 * providers, and injection may run any number of times.
 */
package app.ui.timeline;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.timeline.TimelineActivity;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TimelineActivityMembersInjector implements MembersInjector<TimelineActivity> {
    public final Provider<ApplicationState> repositoryProvider;
    public final Provider<DataProvider> dataProviderSource;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> tokenStoreProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;

    public TimelineActivityMembersInjector(
            Provider<ApplicationState> repositoryProvider,
            Provider<DataProvider> dataProviderSource,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<CrashReporter> tokenStoreProvider,
            Provider<TimeoutDetector> timeoutDetectorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataProviderSource = dataProviderSource;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
    }


    @Override
    public void injectMembers(TimelineActivity instance) {
        // A null target fails fast with a NullPointerException before any helper is called.
        if (instance != null) {
            // The helpers run in a fixed order, state first and timeout detector last.
            BaseActivityInjector.injectState(instance, repositoryProvider);
            BaseActivityInjector.injectDataProvider(instance, dataProviderSource);
            BaseActivityInjector.injectAnalytics(instance, analyticsProvider);
            BaseActivityInjector.injectFontManager(instance, fontManagerProvider);
            // The CrashReporter provider, held as tokenStoreProvider, is the one passed to
            // injectSession.
            BaseActivityInjector.injectSession(instance, tokenStoreProvider);
            BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetectorProvider);


        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
