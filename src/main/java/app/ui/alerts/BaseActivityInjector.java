/*
 * Fills the service fields of a BaseActivity from six javax.inject providers, for use as a Dagger
 * MembersInjector. The constructor only stores the providers, and nothing is fetched until
 * injectMembers runs. injectMembers calls get() once on each provider and writes the result into
 * the matching activity field. The static inject methods do the same for one field at a time,
 * using a provider passed in by the caller instead of the stored ones.
 */
package app.ui.alerts;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.core.state.ApplicationState;
import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
    /**
     * Each provider is kept rather than its value, so every injectMembers call asks for a new
     * get(). Whether that returns a new object depends on the provider.
     */
    public final Provider<ApplicationState> stateProvider;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<CrashReporter> sessionProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;

    public BaseActivityInjector(Provider<ApplicationState> stateProvider,
                                Provider<DataProvider> dataProvider,
                                Provider<AnalyticsTracker> analyticsProvider,
                                Provider<FontManager> fontManagerProvider,
                                Provider<CrashReporter> sessionProvider,
                                Provider<TimeoutDetector> timeoutDetectorProvider) {

        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.sessionProvider = sessionProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
    }

    public static void injectAnalytics(BaseActivity instance, Provider<AnalyticsTracker> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }

    /**
     * The CrashReporter from this provider is stored in the activity's errorHandler field.
     */
    public static void injectSession(BaseActivity instance, Provider<CrashReporter> sessionProvider) {
        instance.errorHandler = sessionProvider.get();
    }

    public static void injectFontManager(BaseActivity instance, Provider<FontManager> fontManagerProvider) {
        instance.fontManager = fontManagerProvider.get();
    }

    /**
     * The ApplicationState from this provider is stored in the activity's accountManager field.
     */
    public static void injectState(BaseActivity instance, Provider<ApplicationState> stateProvider) {
        instance.accountManager = stateProvider.get();
    }

    public static void injectDataProvider(BaseActivity instance, Provider<DataProvider> dataProvider) {
        instance.dataProvider = dataProvider.get();
    }

    public static void injectTimeoutDetector(BaseActivity instance, Provider<TimeoutDetector> timeoutDetectorProvider) {
        instance.timeoutDetector = timeoutDetectorProvider.get();
    }

    /**
     * A null instance throws before any provider is queried. Otherwise the six fields are written
     * in a fixed order. If a provider throws, the fields before it stay set and the later ones are
     * left untouched.
     */
    @Override
    public void injectMembers(final BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.accountManager = stateProvider.get();
            instance.dataProvider = dataProvider.get();
            instance.analytics = analyticsProvider.get();
            instance.fontManager = fontManagerProvider.get();
            instance.errorHandler = sessionProvider.get();
            instance.timeoutDetector = timeoutDetectorProvider.get();
        }
    }
}
