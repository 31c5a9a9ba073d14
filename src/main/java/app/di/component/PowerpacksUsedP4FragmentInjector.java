/*
 * Lets the DI component fill the injected members of a PowerpacksUsedP4Fragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.ministatements.PowerpacksUsedP4Fragment;

public interface PowerpacksUsedP4FragmentInjector {
    void inject(PowerpacksUsedP4Fragment powerpacksUsedP4Fragment);
}
