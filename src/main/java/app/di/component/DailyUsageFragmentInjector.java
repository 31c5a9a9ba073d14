/*
 * Lets the DI component fill a DailyUsageFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

public interface DailyUsageFragmentInjector {
    void inject(DailyUsageFragment dailyUsageFragment);
}
