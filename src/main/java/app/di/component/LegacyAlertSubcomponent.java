/*
 * Reached via ScreenComponent.legacyAlert(SummaryModuleHolder); create(LegacyAlertModule) then
 * returns the BalanceFragmentInjector.
 */
package app.di.component;

import app.di.LegacyAlertModule;

public interface LegacyAlertSubcomponent {
    BalanceFragmentInjector create(LegacyAlertModule module);
}
