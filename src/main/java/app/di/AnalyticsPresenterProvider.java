package app.di;

import android.content.Context;

import java.util.Objects;

import n.a.a;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.paymentoptions.PaymentOptionsPresenterParams;

/**
 * Builds PaymentOptionsPresenterParams from the module's view, the application state, the
 * analytics tracker and the context.
 */
public final class AnalyticsPresenterProvider implements l.b.b {
    public final ViewModule module;
    public final a<ApplicationState> stateProvider;
    public final a<Context> contextProvider;
    public final a<AnalyticsTracker> analyticsProvider;

    public AnalyticsPresenterProvider(ViewModule viewModule, a<ApplicationState> stateProvider, a<Context> contextProvider, a<AnalyticsTracker> analyticsProvider) {
        this.module = viewModule;
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        ViewModule viewModule = this.module;
        ApplicationState applicationState = this.stateProvider.get();
        Context context = this.contextProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        Objects.requireNonNull(viewModule);
        o.h.b.g.e(applicationState, "state");
        o.h.b.g.e(context, "context");
        o.h.b.g.e(analyticsTracker, "analytics");
        // The constructor takes the tracker before the context, the reverse of the order they are
        // fetched above. Keep this order when editing.
        return new PaymentOptionsPresenterParams(viewModule.view, applicationState, analyticsTracker, context);
    }
}
