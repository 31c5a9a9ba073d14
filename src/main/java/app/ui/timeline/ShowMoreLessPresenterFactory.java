/*
 * Dagger factory that builds a new ShowMoreLessPresenter on every get(), pairing the view from the
 * held ShowMoreLessViewHolder with a tracker from the analytics provider. Because each call
 * creates a fresh presenter, callers get separate expanded state.
 */
package app.ui.timeline;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;

import dagger.internal.Factory;

public final class ShowMoreLessPresenterFactory implements Factory<ShowMoreLessPresenter> {

    public final ShowMoreLessViewHolder module;

    public final Provider<AnalyticsTracker> analyticsProvider;

    public ShowMoreLessPresenterFactory(ShowMoreLessViewHolder module, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ShowMoreLessPresenter get() {
        return new ShowMoreLessPresenter(module.view, analyticsProvider.get());
    }
}
