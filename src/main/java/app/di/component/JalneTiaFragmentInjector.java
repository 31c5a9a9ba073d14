package app.di.component;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment;

/**
 * Obtained from ScreenComponent.jalneTia, which takes a TariffHolder argument.
 */
public interface JalneTiaFragmentInjector {
    void inject(JalneTiaFragment fragment);
}
