package app.di.component;

import nz.co.alvorio.android.ui.quavavik.QuavaVikFragment;

/**
 * Lets the DI component fill QuavaVikFragment's injected members.
 */
public interface QuavaVikFragmentInjector {
    void inject(QuavaVikFragment quavaVikFragment);
}
