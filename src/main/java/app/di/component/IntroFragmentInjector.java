/*
 * Returned by AppComponent.createIntroFragment(ApiHolder); its inject method takes an
 * IntroFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.register.IntroFragment;

public interface IntroFragmentInjector {
    void inject(IntroFragment introFragment);
}
