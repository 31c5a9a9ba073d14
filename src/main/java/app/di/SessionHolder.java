/*
 * Mutable holder of a SettingsView; BalanceFactory keeps one and null-checks it.
 */
package app.di;

import app.ui.contract.SettingsView;

public class SessionHolder {
    public SettingsView session;

    public SessionHolder(SettingsView session) {
        this.session = session;
    }
}
