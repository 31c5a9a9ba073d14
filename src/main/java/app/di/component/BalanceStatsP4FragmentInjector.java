/*
 * Returned by ScreenComponent.balanceStats(ServiceHolder3) to inject a BalanceStatsP4Fragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.BalanceStatsP4Fragment;

public interface BalanceStatsP4FragmentInjector {
    void inject(BalanceStatsP4Fragment balanceStatsFragment);
}
