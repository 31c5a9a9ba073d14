/*
 * Dagger members injector that fills the dependency fields of a LoadNotificationActivity from
 * seven providers handed in at construction. create is a static factory that passes the same
 * providers, in the same order, straight to the constructor. injectMembers casts its argument and
 * rejects null. It then hands six providers to BaseActivityInjector's base-activity setters and
 * assigns the seventh's instance directly to the activity's notificationRouter field. Every get()
 * call happens inside injectMembers, so the instances are obtained at injection time, not at
 * construction.
 */
package app.ui.loading.di;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.inject.notify.PushNotificationManager;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.loading.LoadNotificationActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class LoadNotificationActivityMembersInjector implements MembersInjector {
    /**
     * Despite its name, this provider yields the ApplicationState that
     * BaseActivityInjector.injectState receives.
     */
    public final Provider<ApplicationState> featureConfig;

    public final Provider<DataProvider> dataProvider;

    public final Provider<AnalyticsTracker> analytics;

    public final Provider<FontManager> fontManager;

    /**
     * Supplies the CrashReporter that BaseActivityInjector.injectSession receives.
     */
    public final Provider<CrashReporter> remoteService;

    public final Provider<TimeoutDetector> timeoutDetector;

    /**
     * Its PushNotificationManager ends up in the activity's notificationRouter field, not in any
     * session field.
     */
    public final Provider<PushNotificationManager> sessionManager;

    public LoadNotificationActivityMembersInjector(Provider<ApplicationState> featureConfig, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> remoteService, Provider<TimeoutDetector> timeoutDetector, Provider<PushNotificationManager> sessionManager) {
        this.featureConfig = featureConfig;
        this.dataProvider = dataProvider;
        this.analytics = analytics;
        this.fontManager = fontManager;
        this.remoteService = remoteService;
        this.timeoutDetector = timeoutDetector;
        this.sessionManager = sessionManager;
    }

    public static MembersInjector<LoadNotificationActivity> create(Provider<ApplicationState> featureConfig, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> remoteService, Provider<TimeoutDetector> timeoutDetector, Provider<PushNotificationManager> sessionManager) {
        return new LoadNotificationActivityMembersInjector(featureConfig, dataProvider, analytics, fontManager, remoteService, timeoutDetector, sessionManager);
    }

    @Override
    public void injectMembers(Object target) {
        // The cast runs before the null check. A null target passes the cast and is then rejected
        // by requireNonNull, while a target of another type fails here with ClassCastException.
        LoadNotificationActivity instance = (LoadNotificationActivity) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(instance, featureConfig);
        BaseActivityInjector.injectDataProvider(instance, dataProvider);
        BaseActivityInjector.injectAnalytics(instance, analytics);
        BaseActivityInjector.injectFontManager(instance, fontManager);
        BaseActivityInjector.injectSession(instance, remoteService);
        BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetector);
        // notificationRouter is set on the instance itself rather than through
        // BaseActivityInjector, after all six base-activity fields are filled.
        instance.notificationRouter = sessionManager.get();
    }
}
