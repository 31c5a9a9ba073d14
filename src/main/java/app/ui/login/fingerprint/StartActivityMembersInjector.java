package app.ui.login.fingerprint;

import android.content.SharedPreferences;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import q.a.a.a.presentation.QuavaVikShortcuts;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.login.StartActivity;

/**
 * Sets StartActivity's fields directly, without BaseActivityInjector, unlike the other activity
 * injectors here.
 */
public final class StartActivityMembersInjector implements l.a {
    public final n.a.a<k.h.a.b> eventBus;

    public final n.a.a<SharedPreferences> preferences;

    public final n.a.a<ApplicationState> featureConfig;

    public final n.a.a<TimeoutDetector> timeoutDetector;

    public final n.a.a<QuavaVikShortcuts> deviceInfo;

    public final n.a.a<AnalyticsTracker> analytics;

    public StartActivityMembersInjector(n.a.a<k.h.a.b> eventBus, n.a.a<SharedPreferences> preferences, n.a.a<ApplicationState> featureConfig, n.a.a<TimeoutDetector> timeoutDetector, n.a.a<QuavaVikShortcuts> deviceInfo, n.a.a<AnalyticsTracker> analytics) {
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.featureConfig = featureConfig;
        this.timeoutDetector = timeoutDetector;
        this.deviceInfo = deviceInfo;
        this.analytics = analytics;
    }

    @Override
    public void a(Object target) {
        // Cast before the null check: a wrong type throws ClassCastException, and null is rejected
        // on the next line.
        StartActivity instance = (StartActivity) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.dispatcher = eventBus.get();
        instance.prefs = preferences.get();
        instance.session = featureConfig.get();
        TimeoutDetector detector = timeoutDetector.get();
        // tipHelper receives the QuavaVikShortcuts held in the deviceInfo provider.
        instance.tipHelper = deviceInfo.get();
        instance.analytics = analytics.get();
    }
}
