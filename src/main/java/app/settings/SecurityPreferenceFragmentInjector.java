/*
 * Fills the four injected fields of SecurityPreferenceFragment from Dagger providers. Each
 * injectMembers call takes one get() from each provider, so whether instances are shared depends
 * on each provider's scope.
 */
package app.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;

public final class SecurityPreferenceFragmentInjector
        implements MembersInjector {

    public final Provider<ApplicationState> settingsProvider;
    public final Provider<androidx.core.hardware.fingerprint.FingerprintManagerCompat> biometricsProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public SecurityPreferenceFragmentInjector(
            Provider<ApplicationState> settingsProvider,
            Provider<androidx.core.hardware.fingerprint.FingerprintManagerCompat> biometricsProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        this.settingsProvider = settingsProvider;
        this.biometricsProvider = biometricsProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }


    @Override
    public void injectMembers(Object t) {
        // The cast comes before the null check. A non-fragment argument throws ClassCastException,
        // while null passes the cast and reaches the explicit check.
        SecurityPreferenceFragment container = (SecurityPreferenceFragment) t;
        if (container == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        container.settings = settingsProvider.get();
        container.biometrics = biometricsProvider.get();
        container.preferences = preferencesProvider.get();
        container.analytics = analyticsProvider.get();
    }
}
