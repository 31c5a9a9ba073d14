/*
 * Fills the six dependency fields of a NoInfoDashboardFragment: its presenter, an Otto event bus,
 * application state, analytics, a label source and the Picasso image loader. The constructor
 * stores the providers, and injectMembers calls each one's get() once and assigns the result. The
 * presenter set here is the one the NoInfo cart and meter-reading listeners read when they fire.
 */
package app.dashboard.inject;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.presenter2.NavigationState;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardFragment;

public final class NoInfoDashboardFragmentInjector implements MembersInjector {
    public final Provider<NavigationState> dashboardStateProvider;
    public final Provider<com.squareup.otto.Bus> resourceProvider;
    public final Provider<ApplicationState> networkProvider;
    public final Provider<AnalyticsTracker> trackerProvider;
    public final Provider<PropertyLabelSource> priceFormatterProvider;
    public final Provider<Picasso> picassoProvider;


    public NoInfoDashboardFragmentInjector(Provider<NavigationState> dashboardStateProvider, Provider<com.squareup.otto.Bus> resourceProvider, Provider<ApplicationState> networkProvider, Provider<AnalyticsTracker> trackerProvider, Provider<PropertyLabelSource> priceFormatterProvider, Provider<Picasso> picassoProvider) {
        this.dashboardStateProvider = dashboardStateProvider;
        this.resourceProvider = resourceProvider;
        this.networkProvider = networkProvider;
        this.trackerProvider = trackerProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.picassoProvider = picassoProvider;
    }


    @Override
    public void injectMembers(Object instance) {
        // The cast lets a null instance through, and requireNonNull then rejects it; an instance
        // of any other class fails here with ClassCastException.
        NoInfoDashboardFragment value = (NoInfoDashboardFragment) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.presenter = dashboardStateProvider.get();
        // The bus and the ApplicationState go to eventBus and dashboardSource, whose names differ
        // from the providers that feed them.
        value.eventBus = resourceProvider.get();
        value.dashboardSource = networkProvider.get();
        value.analytics = trackerProvider.get();
        value.titleFormatter = priceFormatterProvider.get();
        value.picasso = picassoProvider.get();
    }
}
