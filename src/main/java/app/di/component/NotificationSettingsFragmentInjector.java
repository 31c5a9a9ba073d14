/*
 * Declares a single method that a component implements to inject a NotificationSettingsFragment.
 */
package app.di.component;

import app.settings.NotificationSettingsFragment;

public interface NotificationSettingsFragmentInjector {

    void injectNotificationSettingsFragment(NotificationSettingsFragment mockNotificationSettingsFragment);
}
