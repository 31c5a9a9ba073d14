/*
 * Lets the DI component fill a NoInfoDashboardActivity's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardActivity;

public interface NoInfoDashboardActivityInjector {
    void inject(NoInfoDashboardActivity noInfoDashboardActivity);
}
