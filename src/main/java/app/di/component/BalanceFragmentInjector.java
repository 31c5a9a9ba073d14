/*
 * Obtained through createScreen, then legacyAlert, then
 * LegacyAlertSubcomponent.create(LegacyAlertModule).
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.BalanceFragment;

public interface BalanceFragmentInjector {
    void inject(BalanceFragment fragment);
}
