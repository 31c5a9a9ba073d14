/*
 * Returned by AppComponent.createInstallUpdateAlert(FragmentViewModule) to inject an
 * InstallUpdateAlertFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.alerts.InstallUpdateAlertFragment;

public interface InstallUpdateAlertFragmentInjector {
    void inject(InstallUpdateAlertFragment installUpdateAlertFragment);
}
