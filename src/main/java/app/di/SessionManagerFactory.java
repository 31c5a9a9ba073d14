package app.di;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.notifications.NotificationService;
import app.core.state.ApplicationState;
import app.core.state.DataRefresher;
import app.inject.notify.PushNotificationManager;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutDetector;

/**
 * Produces a PushNotificationManager. Going by types, timeoutProvider supplies the
 * NotificationService and eventProvider supplies the DataRefresher.
 */
public final class SessionManagerFactory implements l.b.b {
    public final ApplicationModule module;
    public final n.a.a<AlvorioApplication> applicationProvider;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<DataRefresher> eventProvider;
    public final n.a.a<TimeoutDetector> timeoutDetectorProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<NotificationService> timeoutProvider;

    public SessionManagerFactory(ApplicationModule module, n.a.a<AlvorioApplication> applicationProvider, n.a.a<ApplicationState> stateProvider, n.a.a<DataRefresher> eventProvider, n.a.a<TimeoutDetector> timeoutDetectorProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<NotificationService> timeoutProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.analyticsProvider = analyticsProvider;
        this.timeoutProvider = timeoutProvider;
    }

    /**
     * create returns the factory typed as l.b.b<PushNotificationManager>, while get() itself
     * returns Object.
     */
    public static l.b.b<PushNotificationManager> create(ApplicationModule module, n.a.a<AlvorioApplication> applicationProvider, n.a.a<ApplicationState> stateProvider, n.a.a<DataRefresher> eventProvider, n.a.a<TimeoutDetector> timeoutDetectorProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<NotificationService> timeoutProvider) {
        return new SessionManagerFactory(module, applicationProvider, stateProvider, eventProvider, timeoutDetectorProvider, analyticsProvider, timeoutProvider);
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        AlvorioApplication application = this.applicationProvider.get();
        ApplicationState state = this.stateProvider.get();
        DataRefresher refresher = this.eventProvider.get();
        TimeoutDetector detector = this.timeoutDetectorProvider.get();
        AnalyticsTracker analytics = this.analyticsProvider.get();
        NotificationService notificationService = this.timeoutProvider.get();
        // All six providers are queried before this check, so a null module fails only after they
        // have run.
        Objects.requireNonNull(module);
        // The argument order matches the provider fields: application, state, refresher, detector,
        // analytics, notificationService.
        return new PushNotificationManager(application, state, refresher, detector, analytics, notificationService);
    }
}
