package app.di.component;

import app.settings.NotificationSettingsFragment;

/**
 * Obtained from AppComponent.with(EmptyModule); injects the notification settings screen.
 */
public interface NotificationSettingsFragmentInjector {
    void injectNotificationSettingsFragment(NotificationSettingsFragment fragment);
}
