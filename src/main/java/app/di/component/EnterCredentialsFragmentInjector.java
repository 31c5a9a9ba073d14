/*
 * Lets the DI component fill an EnterCredentialsFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;

public interface EnterCredentialsFragmentInjector {
    void inject(EnterCredentialsFragment enterCredentialsFragment);
}
