/*
 * Dagger members injector for StartActivity that assigns the providers' instances straight to the
 * activity's fields, with no base-activity helper involved. Field names differ from the provider
 * names: the bus goes to dispatcher, the SharedPreferences to prefs and the ApplicationState to
 * session. The order of assignment carries no dependency, since each field comes from its own
 * provider.
 */
package app.ui.login.fingerprint;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.SharedPreferences;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import q.a.a.a.presentation.QuavaVikShortcuts;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.login.StartActivity;
import com.squareup.otto.Bus;

public final class StartActivityMembersInjector implements MembersInjector {
    /**
     * The Otto bus that becomes the activity's dispatcher.
     */
    public final Provider<Bus> eventBus;

    public final Provider<SharedPreferences> preferences;

    /**
     * Despite its name, this provider supplies the ApplicationState stored in session.
     */
    public final Provider<ApplicationState> featureConfig;

    public final Provider<TimeoutDetector> timeoutDetector;

    public final Provider<QuavaVikShortcuts> deviceInfo;

    public final Provider<AnalyticsTracker> analytics;

    public StartActivityMembersInjector(Provider<Bus> eventBus, Provider<SharedPreferences> preferences, Provider<ApplicationState> featureConfig, Provider<TimeoutDetector> timeoutDetector, Provider<QuavaVikShortcuts> deviceInfo, Provider<AnalyticsTracker> analytics) {
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.featureConfig = featureConfig;
        this.timeoutDetector = timeoutDetector;
        this.deviceInfo = deviceInfo;
        this.analytics = analytics;
    }

    @Override
    public void injectMembers(Object target) {
        // A null target passes the cast and is rejected by requireNonNull before any provider is
        // called.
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
