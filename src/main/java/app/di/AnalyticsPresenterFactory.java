/*
 * Dagger factory that builds a new TimelineListItemPresenter on each get call from the view held
 * by its ReviewViewHolder and an AnalyticsTracker obtained from the provider.
 */
package app.di;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.presenter2.TimelineListItemPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPresenterFactory implements Factory {
    public final ReviewViewHolder module;

    public final Provider<AnalyticsTracker> analytics;

    public AnalyticsPresenterFactory(
            ReviewViewHolder module,
            Provider<AnalyticsTracker> analytics) {
        this.module = module;
        this.analytics = analytics;
    }

    @Override
    public Object get() {
        ReviewViewHolder module = this.module;
        AnalyticsTracker analytics = this.analytics.get();
        Objects.requireNonNull(module);
        // A null tracker fails this Kotlin parameter check, naming analytics, before module.view
        // is read.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        return new TimelineListItemPresenter(module.view,analytics);
    }
}
