package app.settings;

import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;

/**
 * Fills the injected fields of SecurityPreferenceFragment, taking one value from each provider on
 * every call.
 */
public final class SecurityPreferenceFragmentInjector
        implements l.a {

    public final n.a.a<ApplicationState> settingsProvider;
    public final n.a.a<j.i.e.a.b> biometricsProvider;
    public final n.a.a<SharedPreferences> preferencesProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;

    public SecurityPreferenceFragmentInjector(
            n.a.a<ApplicationState> settingsProvider,
            n.a.a<j.i.e.a.b> biometricsProvider,
            n.a.a<SharedPreferences> preferencesProvider,
            n.a.a<AnalyticsTracker> analyticsProvider) {
        this.settingsProvider = settingsProvider;
        this.biometricsProvider = biometricsProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }


    @Override
    public void a(Object t) {
        SecurityPreferenceFragment container = (SecurityPreferenceFragment) t;
        // Casting null succeeds, so a null argument is rejected here rather than at the cast.
        if (container == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        container.settings = settingsProvider.get();
        container.biometrics = biometricsProvider.get();
        container.preferences = preferencesProvider.get();
        container.analytics = analyticsProvider.get();
    }
}
