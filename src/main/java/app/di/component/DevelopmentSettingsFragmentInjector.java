/*
 * Lets the DI component fill a DevelopmentSettingsFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.development.DevelopmentSettingsFragment;

public interface DevelopmentSettingsFragmentInjector {
    void inject(DevelopmentSettingsFragment developmentSettingsFragment);
}
