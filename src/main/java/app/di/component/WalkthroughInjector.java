/*
 * Returned by AppComponent.createWalkthrough(ProfileModuleHolder) to inject a WalkthroughFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.walkthrough.WalkthroughFragment;

public interface WalkthroughInjector {
    void inject(WalkthroughFragment walkthroughFragment);
}
