/*
 * Returned by AppComponent.createHelpFragment(NavigatorModule) to inject a HelpFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.help.HelpFragment;

public interface HelpFragmentInjector {
    void inject(HelpFragment helpFragment);
}
