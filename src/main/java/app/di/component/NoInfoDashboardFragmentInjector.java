/*
 * Lets the DI component fill a NoInfoDashboardFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardFragment;

public interface NoInfoDashboardFragmentInjector {
    void inject(NoInfoDashboardFragment noInfoDashboardFragment);
}
