/*
 * A Dagger members injector that sets LogoutDialogFragment's shortcutController from a
 * QuavaVikShortcuts provider and its analyticsTracker from an AnalyticsTracker provider, with one
 * get() from each per call.
 */
package app.ui.settings.logout;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.settings.logout.LogoutDialogFragment;

import app.analytics.AnalyticsTracker;
import q.a.a.a.presentation.QuavaVikShortcuts;

public final class LogoutDialogFragmentInjector
        implements MembersInjector {

    public final Provider<QuavaVikShortcuts> presenterProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public LogoutDialogFragmentInjector(
            Provider<QuavaVikShortcuts> presenterProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object t) {
        // A null argument reaches the explicit check, and any other type fails at the cast with
        // ClassCastException.
        LogoutDialogFragment container = (LogoutDialogFragment) t;
        if (container == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        container.shortcutController = presenterProvider.get();
        container.analyticsTracker = analyticsProvider.get();
    }
}
