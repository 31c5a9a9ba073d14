/*
 * Immutable holder for a RewardTag; BillingInteractorFactory null-checks the holder but never
 * reads this field.
 */
package app.di;

import app.ui.contract.RewardTag;

public class SettingsModuleHolder {

    public final RewardTag holder;

    public SettingsModuleHolder(RewardTag holder) {
        this.holder = holder;
    }

}
