/*
 * Returned by AppComponent.createWalkthroughPage(ConfigHolder) to inject a WalkthroughPageView.
 */
package app.di.component;

import app.walkthrough.pages.WalkthroughPageView;

public interface WalkthroughPageInjector {
    void inject(WalkthroughPageView walkthroughPageView);
}
