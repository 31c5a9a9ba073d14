/*
 * Sets a DemoDialogFragment's analytics field from a stored provider, with one get() call per
 * injectMembers call.
 */
package app.ui.alerts;

import app.analytics.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.DemoDialogFragment;

public final class DemoDialogInjector implements MembersInjector<DemoDialogFragment> {

    public final Provider<AnalyticsTracker> analyticsProvider;

    public DemoDialogInjector(Provider<AnalyticsTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(final DemoDialogFragment demoDialogFragment) {
        // A null fragment is rejected before the provider is queried.
        if (demoDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        demoDialogFragment.analytics = analyticsProvider.get();
    }
}
