/*
 * Fills a SettingsFragment's fields from six Providers given at construction, despite the class
 * name. injectMembers casts the object, rejects null, then assigns each fragment field from a
 * single get() on its provider.
 */
package app.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.SharedPreferences;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.NotificationTestPresenter;
import nz.co.alvorio.android.core.TimeoutDetector;

public final class BaseSettingsFragmentInjector implements MembersInjector {
    /**
     * Provider field names do not describe what they supply, so go by the type parameter and the
     * assignment below. For example, appSettings yields the Otto Bus for mBus, accountService the
     * ApplicationState for mState, and settingsRepository the NotificationTestPresenter for
     * presenter.
     */
    public final Provider<com.squareup.otto.Bus> appSettings;
    public final Provider<ApplicationState> accountService;
    public final Provider<TimeoutDetector> timeoutDetector;
    public final Provider<AnalyticsTracker> analyticsTracker;
    public final Provider<SharedPreferences> sharedPreferences;
    public final Provider<NotificationTestPresenter> settingsRepository;

    public BaseSettingsFragmentInjector(final Provider<com.squareup.otto.Bus> appSettings,
            final Provider<ApplicationState> accountService, final Provider<TimeoutDetector> timeoutDetector,
            final Provider<AnalyticsTracker> analyticsTracker, final Provider<SharedPreferences> sharedPreferences,
            final Provider<NotificationTestPresenter> settingsRepository) {
        this.appSettings = appSettings;
        this.accountService = accountService;
        this.timeoutDetector = timeoutDetector;
        this.analyticsTracker = analyticsTracker;
        this.sharedPreferences = sharedPreferences;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void injectMembers(final Object instance) {
        // Any object other than a SettingsFragment fails here with ClassCastException before the
        // null check runs.
        SettingsFragment fragment = (SettingsFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.mBus = appSettings.get();
        fragment.mState = accountService.get();
        fragment.timeoutDetector = timeoutDetector.get();
        fragment.settingsAnalytics = analyticsTracker.get();
        fragment.encryptedSharedPreferences = sharedPreferences.get();
        fragment.presenter = settingsRepository.get();
    }
}
