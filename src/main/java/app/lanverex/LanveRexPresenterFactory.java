/*
 * Dagger factory that builds a new LanveRexPresenter on each get. It uses the row view fixed in
 * the module, plus ApplicationState and AnalyticsTracker read from their providers. A null row
 * view, state or tracker fails the presenter's parameter checks.
 */
package app.lanverex;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LanveRexPresenterFactory implements Factory
{
    public final LanveRexRowModule module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public LanveRexPresenterFactory(LanveRexRowModule module, Provider<ApplicationState> stateProvider, Provider<AnalyticsTracker> analyticsProvider)
    {
        this.module = module;
        this.stateProvider = stateProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get()
    {
        LanveRexRowModule module = this.module;
        final LanveRexRowUi rowView = module.rowView;
        return new LanveRexPresenter(rowView, stateProvider.get(), analyticsProvider.get());
    }
}
