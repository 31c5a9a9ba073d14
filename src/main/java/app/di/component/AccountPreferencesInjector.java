/*
 * Returned by AppComponent.createAccountPreferences(RequestHolder) to inject an
 * AccountPreferencesFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.settings.AccountPreferencesFragment;

public interface AccountPreferencesInjector {
    void inject(AccountPreferencesFragment fragment);
}
