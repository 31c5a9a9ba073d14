package app.di.component;

import nz.co.alvorio.android.ui.landevia.LandeViaActivity;

/**
 * Lets the DI component fill LandeViaActivity's injected members.
 */
public interface LandeViaActivityInjector {
    void inject(LandeViaActivity landeViaActivity);
}
