package app.dashboard.inject;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.presenter2.NavigationState;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardFragment;

/**
 * Fills six NoInfoDashboardFragment fields. The fragment's cart and meter reading listeners read
 * the presenter set here, so injection must come first.
 */
public final class NoInfoDashboardFragmentInjector implements l.a {
    public final n.a.a<NavigationState> dashboardStateProvider;
    public final n.a.a<k.h.a.b> resourceProvider;
    public final n.a.a<ApplicationState> networkProvider;
    public final n.a.a<AnalyticsTracker> trackerProvider;
    public final n.a.a<PropertyLabelSource> priceFormatterProvider;
    public final n.a.a<Picasso> picassoProvider;


    public NoInfoDashboardFragmentInjector(n.a.a<NavigationState> dashboardStateProvider, n.a.a<k.h.a.b> resourceProvider, n.a.a<ApplicationState> networkProvider, n.a.a<AnalyticsTracker> trackerProvider, n.a.a<PropertyLabelSource> priceFormatterProvider, n.a.a<Picasso> picassoProvider) {
        this.dashboardStateProvider = dashboardStateProvider;
        this.resourceProvider = resourceProvider;
        this.networkProvider = networkProvider;
        this.trackerProvider = trackerProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.picassoProvider = picassoProvider;
    }


    @Override
    public void a(Object instance) {
        NoInfoDashboardFragment value = (NoInfoDashboardFragment) instance;
        // A cast lets null through, so this check rejects it.
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.presenter = dashboardStateProvider.get();
        // Fields do not share the provider names, for example the application state is stored in
        // dashboardSource.
        value.eventBus = resourceProvider.get();
        value.dashboardSource = networkProvider.get();
        value.analytics = trackerProvider.get();
        value.titleFormatter = priceFormatterProvider.get();
        value.picasso = picassoProvider.get();
    }
}
