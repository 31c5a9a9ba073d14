/*
 * Returned by ScreenComponent.solar(StateHolder), not by AppComponent, to inject SolarFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.solar.SolarFragment;

public interface SolarFragmentInjector {
    void inject(SolarFragment fragment);
}
