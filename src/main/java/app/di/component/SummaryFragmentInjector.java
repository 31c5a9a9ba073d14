/*
 * Lets the DI component fill a SummaryFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.summary.SummaryFragment;

public interface SummaryFragmentInjector {
    void inject(SummaryFragment summaryFragment);
}
