package app.di;

import android.content.res.Resources;

import java.util.Objects;

import n.a.a;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import q.a.a.a.v.unabletopay.UnableToPayPresenter;

/**
 * Builds UnableToPayPresenter for the chart module's view, using the application state, resources
 * and analytics.
 */
public final class ResourcesPresenterProvider implements l.b.b {
    public final ChartViewModule module;
    public final a<ApplicationState> stateProvider;
    public final a<Resources> resourcesProvider;
    public final a<AnalyticsTracker> analyticsProvider;

    public ResourcesPresenterProvider(ChartViewModule chartViewModule, a<ApplicationState> stateProvider, a<Resources> resourcesProvider, a<AnalyticsTracker> analyticsProvider) {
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
        // All three dependencies are resolved before this check, so a null module fails only after
        // every provider has run.
        Objects.requireNonNull(chartViewModule);
        o.h.b.g.e(applicationState, "state");
        o.h.b.g.e(resources, "resources");
        o.h.b.g.e(analyticsTracker, "analytics");
        // Argument order is view, state, resources, analytics, matching the presenter's
        // constructor.
        return new UnableToPayPresenter(chartViewModule.view, applicationState, resources, analyticsTracker);
    }
}
