/*
 * Returned by AppComponent.createLegal(SettingsHolder); its inject method takes a LegalFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.legal.LegalFragment;

public interface LegalFragmentInjector {
    void inject(LegalFragment legalFragment);
}
