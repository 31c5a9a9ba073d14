/*
 * Sets the public presenter and analytics fields of a WalkthroughPageView from the two providers
 * given at construction, taking a value from each provider on every injectMembers call.
 */
package app.walkthrough.pages;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.presenter2.ViewWrapper;

import dagger.MembersInjector;

public final class WalkthroughPageMembersInjector implements MembersInjector<WalkthroughPageView> {
    public final Provider<ViewWrapper> presenterProvider;
    public final Provider<AnalyticsTracker> trackerProvider;

    public WalkthroughPageMembersInjector(Provider<ViewWrapper> provider, Provider<AnalyticsTracker> provider2) {
        this.presenterProvider = provider;
        this.trackerProvider = provider2;
    }

    @Override
    public void injectMembers(WalkthroughPageView walkthroughPageView) {
        // Null is rejected before any provider is called, so a failed call leaves neither field
        // half-set.
        Objects.requireNonNull(walkthroughPageView, "Cannot inject members into a null reference");
        walkthroughPageView.presenter = (ViewWrapper) this.presenterProvider.get();
        walkthroughPageView.analytics = (AnalyticsTracker) this.trackerProvider.get();
    }
}
