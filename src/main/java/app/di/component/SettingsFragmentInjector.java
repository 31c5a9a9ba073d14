/*
 * Returned by AppComponent.createSettingsFragment(TariffDataHolder); its inject method takes a
 * SettingsFragment.
 */
package app.di.component;

import app.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment settingsFragment);
}
