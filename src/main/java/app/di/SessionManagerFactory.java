/*
 * Builds a PushNotificationManager from six values: application, state, data refresher, timeout
 * detector, analytics tracker and notification service, each drawn from its own provider on every
 * get(). The module is only null-checked, after all six providers have run. The manager
 * constructor receives the six values in the order they are queried.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.notifications.NotificationService;
import app.core.state.ApplicationState;
import app.core.state.DataRefresher;
import app.inject.notify.PushNotificationManager;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutDetector;

public final class SessionManagerFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<AlvorioApplication> applicationProvider;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<DataRefresher> eventProvider;
    public final Provider<TimeoutDetector> timeoutDetectorProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Supplies the NotificationService passed as the manager's last argument.
     */
    public final Provider<NotificationService> timeoutProvider;

    /**
     * No argument is checked here; a null provider fails with NullPointerException when get()
     * calls it.
     */
    public SessionManagerFactory(ApplicationModule module, Provider<AlvorioApplication> applicationProvider, Provider<ApplicationState> stateProvider, Provider<DataRefresher> eventProvider, Provider<TimeoutDetector> timeoutDetectorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NotificationService> timeoutProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.stateProvider = stateProvider;
        this.eventProvider = eventProvider;
        this.timeoutDetectorProvider = timeoutDetectorProvider;
        this.analyticsProvider = analyticsProvider;
        this.timeoutProvider = timeoutProvider;
    }

    /**
     * create returns the factory typed as Factory<PushNotificationManager>, while get() itself
     * returns Object.
     */
    public static Factory<PushNotificationManager> create(ApplicationModule module, Provider<AlvorioApplication> applicationProvider, Provider<ApplicationState> stateProvider, Provider<DataRefresher> eventProvider, Provider<TimeoutDetector> timeoutDetectorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NotificationService> timeoutProvider) {
        // Passes its arguments through in identical order, so it is equivalent to calling the
        // constructor directly.
        return new SessionManagerFactory(module, applicationProvider, stateProvider, eventProvider, timeoutDetectorProvider, analyticsProvider, timeoutProvider);
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        // All six providers are queried before the module check, so any side effects of these
        // calls happen even when the module is null.
        AlvorioApplication application = this.applicationProvider.get();
        ApplicationState state = this.stateProvider.get();
        DataRefresher refresher = this.eventProvider.get();
        TimeoutDetector detector = this.timeoutDetectorProvider.get();
        AnalyticsTracker analytics = this.analyticsProvider.get();
        NotificationService notificationService = this.timeoutProvider.get();
        // A null module throws NullPointerException here; nothing else is taken from the module.
        Objects.requireNonNull(module);
        // Unlike CardPresenterFactory, no per-dependency null check runs, so null provider results
        // reach the constructor unchecked.
        return new PushNotificationManager(application, state, refresher, detector, analytics, notificationService);
    }
}
