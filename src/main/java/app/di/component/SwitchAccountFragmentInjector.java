/*
 * Lets the DI component fill a SwitchAccountFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountFragment;

public interface SwitchAccountFragmentInjector {
    void inject(SwitchAccountFragment switchAccountFragment);
}
