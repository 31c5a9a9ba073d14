/*
 * Returned by AppComponent.createMiniStatement(ItemHolder) to inject a MiniStatementP4Fragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.ministatements.MiniStatementP4Fragment;

public interface MiniStatementP4FragmentInjector {
    void inject(MiniStatementP4Fragment miniStatementFragment);
}
