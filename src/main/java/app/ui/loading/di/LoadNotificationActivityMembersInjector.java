package app.ui.loading.di;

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

/**
 * Builds LoadNotificationActivity's fields from seven providers: the six base-activity fields
 * through BaseActivityInjector, then notificationRouter.
 */
public final class LoadNotificationActivityMembersInjector implements l.a {
    public final n.a.a<ApplicationState> featureConfig;

    public final n.a.a<DataProvider> dataProvider;

    public final n.a.a<AnalyticsTracker> analytics;

    public final n.a.a<FontManager> fontManager;

    public final n.a.a<CrashReporter> remoteService;

    public final n.a.a<TimeoutDetector> timeoutDetector;

    public final n.a.a<PushNotificationManager> sessionManager;

    public LoadNotificationActivityMembersInjector(n.a.a<ApplicationState> featureConfig, n.a.a<DataProvider> dataProvider, n.a.a<AnalyticsTracker> analytics, n.a.a<FontManager> fontManager, n.a.a<CrashReporter> remoteService, n.a.a<TimeoutDetector> timeoutDetector, n.a.a<PushNotificationManager> sessionManager) {
        this.featureConfig = featureConfig;
        this.dataProvider = dataProvider;
        this.analytics = analytics;
        this.fontManager = fontManager;
        this.remoteService = remoteService;
        this.timeoutDetector = timeoutDetector;
        this.sessionManager = sessionManager;
    }

    /**
     * Takes the same argument order as the constructor. All seven types differ, so a swapped pair
     * fails to compile.
     */
    public static l.a<LoadNotificationActivity> create(n.a.a<ApplicationState> featureConfig, n.a.a<DataProvider> dataProvider, n.a.a<AnalyticsTracker> analytics, n.a.a<FontManager> fontManager, n.a.a<CrashReporter> remoteService, n.a.a<TimeoutDetector> timeoutDetector, n.a.a<PushNotificationManager> sessionManager) {
        return new LoadNotificationActivityMembersInjector(featureConfig, dataProvider, analytics, fontManager, remoteService, timeoutDetector, sessionManager);
    }

    @Override
    public void a(Object target) {
        // The cast runs before the null check. A target of another type throws ClassCastException,
        // and a null target passes the cast and is rejected on the next line.
        LoadNotificationActivity instance = (LoadNotificationActivity) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivityInjector.injectState(instance, featureConfig);
        BaseActivityInjector.injectDataProvider(instance, dataProvider);
        BaseActivityInjector.injectAnalytics(instance, analytics);
        BaseActivityInjector.injectFontManager(instance, fontManager);
        // injectSession receives the CrashReporter provider held in remoteService. Keep this
        // pairing when reordering.
        BaseActivityInjector.injectSession(instance, remoteService);
        BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetector);
        // notificationRouter receives the PushNotificationManager from sessionManager.
        instance.notificationRouter = sessionManager.get();
    }
}
