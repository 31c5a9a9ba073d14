/*
 * Lets the DI component fill an UpdateAvailableAlertFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.alerts.UpdateAvailableAlertFragment;

public interface UpdateAvailableAlertFragmentInjector {
    void inject(UpdateAvailableAlertFragment updateAvailableAlertFragment);
}
