/*
 * Lets the DI component fill a NavigationDrawerFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

public interface NavigationDrawerFragmentInjector {
    void inject(NavigationDrawerFragment navigationDrawerFragment);
}
