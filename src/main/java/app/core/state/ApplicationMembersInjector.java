/*
 * Fills the injectable fields of an AlvorioApplication from ten Dagger providers. The constructor
 * and create only store the providers. injectMembers then casts the target, rejects null, and
 * calls get on each provider once, in the order bus, endPoint, pushManager, eventHandler,
 * settingsRepository, clearableRepositories, environmentStore, preferences, sessionStore,
 * timeoutDetector. Each result goes to one target field. Several provider names differ from the
 * target fields they fill, so the assignments, not the names, decide the pairing.
 */
package app.core.state;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.SharedPreferences;

import java.util.Objects;

import app.session.contracts.EnvironmentResolver;
import app.inject.notify.PushNotificationManager;
import app.crashreporting.CrashReporter;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.services.DynamicEndPoint;

public final class ApplicationMembersInjector implements MembersInjector {
    public final Provider<ClearableRepositories> clearableRepositories;
    public final Provider<EnvironmentResolver> environmentStore;
    public final Provider<SharedPreferences> preferences;
    /**
     * Supplies CrashReporter values, which injectMembers writes to the target's cacheManager
     * field; the target's sessionStore field receives the ClearableRepositories value instead.
     */
    public final Provider<CrashReporter> sessionStore;
    public final Provider<TimeoutDetector> timeoutDetector;
    public final Provider<com.squareup.otto.Bus> bus;
    public final Provider<DynamicEndPoint> endPoint;
    public final Provider<PushNotificationManager> pushManager;
    public final Provider<ShopEventHandler> eventHandler;
    public final Provider<ApplicationState> settingsRepository;

    public ApplicationMembersInjector(
            final Provider<com.squareup.otto.Bus> bus,
            final Provider<DynamicEndPoint> endPoint,
            final Provider<PushNotificationManager> pushManager,
            final Provider<ShopEventHandler> eventHandler,
            final Provider<ApplicationState> settingsRepository,
            final Provider<ClearableRepositories> clearableRepositories,
            final Provider<EnvironmentResolver> environmentStore,
            final Provider<SharedPreferences> preferences,
            final Provider<CrashReporter> sessionStore,
            final Provider<TimeoutDetector> timeoutDetector
    ) {
        this.bus = bus;
        this.endPoint = endPoint;
        this.pushManager = pushManager;
        this.eventHandler = eventHandler;
        this.settingsRepository = settingsRepository;
        this.clearableRepositories = clearableRepositories;
        this.environmentStore = environmentStore;
        this.preferences = preferences;
        this.sessionStore = sessionStore;
        this.timeoutDetector = timeoutDetector;
    }

    /**
     * Forwards its arguments by position to the constructor, so the CrashReporter provider passed
     * as cacheManager ends up in the sessionStore field; the argument order here must stay
     * identical to the constructor's.
     */
    public static MembersInjector<AlvorioApplication> create(
            final Provider<com.squareup.otto.Bus> bus,
            final Provider<DynamicEndPoint> endPoint,
            final Provider<PushNotificationManager> pushManager,
            final Provider<ShopEventHandler> eventHandler,
            final Provider<ApplicationState> settingsRepository,
            final Provider<ClearableRepositories> clearableRepositories,
            final Provider<EnvironmentResolver> environmentStore,
            final Provider<SharedPreferences> preferences,
            final Provider<CrashReporter> cacheManager,
            final Provider<TimeoutDetector> timeoutDetector
    ) {
        return new ApplicationMembersInjector(
                bus,
                endPoint,
                pushManager,
                eventHandler,
                settingsRepository,
                clearableRepositories,
                environmentStore,
                preferences,
                cacheManager,
                timeoutDetector
        );
    }

    @Override
    public void injectMembers(Object target) {
        // The cast runs before the null check. A null target passes the cast and then fails
        // requireNonNull with the message, while a non-null object of another type fails here with
        // ClassCastException.
        AlvorioApplication targetTyped = (AlvorioApplication) target;
        Objects.requireNonNull(targetTyped, "Cannot inject members into a null reference");
        targetTyped.eventBus = bus.get();
        targetTyped.endPoint = endPoint.get();
        // Fills renamed slots: the push manager goes to componentHolder, the shop event handler to
        // mockStorage, and the ApplicationState to userState.
        targetTyped.componentHolder = pushManager.get();
        targetTyped.mockStorage = eventHandler.get();
        targetTyped.userState = settingsRepository.get();
        targetTyped.sessionStore = clearableRepositories.get();
        targetTyped.environmentStore = environmentStore.get();
        targetTyped.preferences = preferences.get();
        targetTyped.cacheManager = sessionStore.get();
        targetTyped.timeoutDetector = timeoutDetector.get();
    }
}
