/*
 * Builds an UnableToPayPresenter for the view held by ChartViewModule, adding the application
 * state, Android Resources and an AnalyticsTracker. Each get() resolves the three providers,
 * validates the module and the three values, and constructs a new presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import java.util.Objects;


import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import q.a.a.a.v.unabletopay.UnableToPayPresenter;

public final class ResourcesPresenterProvider implements Factory {
    public final ChartViewModule module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public ResourcesPresenterProvider(ChartViewModule chartViewModule, Provider<ApplicationState> stateProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = chartViewModule;
        this.stateProvider = stateProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        ChartViewModule chartViewModule = this.module;
        ApplicationState applicationState = this.stateProvider.get();
        Resources resources = this.resourcesProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        Objects.requireNonNull(chartViewModule);
        // Each Kotlin check throws a NullPointerException that names the argument, so a null from
        // a provider is reported as "state", "resources" or "analytics".
        Intrinsics.checkNotNullParameter(applicationState, "state");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");
        // The view needs no check here because ChartViewModule already rejected a null view when
        // it was built.
        return new UnableToPayPresenter(chartViewModule.view, applicationState, resources, analyticsTracker);
    }
}
