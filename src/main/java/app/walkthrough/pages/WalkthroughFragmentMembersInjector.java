/*
 * Fills the presenter and analytics fields of a WalkthroughFragment from the two providers given
 * to the constructor. Each injectMembers call asks both providers again, presenter first and
 * tracker second. Whether fragments share instances therefore depends on how those providers are
 * scoped.
 */
package app.walkthrough.pages;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.presenter2.WalkthroughPresenter;

import dagger.MembersInjector;

import nz.co.alvorio.android.ui.walkthrough.WalkthroughFragment;

public final class WalkthroughFragmentMembersInjector implements MembersInjector<WalkthroughFragment> {
    public final Provider<WalkthroughPresenter> presenterProvider;
    public final Provider<AnalyticsTracker> trackerProvider;

    public WalkthroughFragmentMembersInjector(Provider<WalkthroughPresenter> provider, Provider<AnalyticsTracker> provider2) {
        this.presenterProvider = provider;
        this.trackerProvider = provider2;
    }

    @Override
    public void injectMembers(WalkthroughFragment walkthroughFragment) {
        // A null fragment throws NullPointerException here, before either provider is queried.
        Objects.requireNonNull(walkthroughFragment, "Cannot inject members into a null reference");
        walkthroughFragment.presenter = (WalkthroughPresenter) this.presenterProvider.get();
        walkthroughFragment.analytics = (AnalyticsTracker) this.trackerProvider.get();
    }
}
