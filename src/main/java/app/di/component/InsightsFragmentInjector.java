/*
 * Returned by ScreenComponent.insights(PresenterViewModule), not by AppComponent, to inject
 * InsightsFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.InsightsFragment;

public interface InsightsFragmentInjector {
    void inject(InsightsFragment fragment);
}
