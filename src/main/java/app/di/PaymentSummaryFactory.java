package app.di;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.AppComponents;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.display.PropertyLabelFormatter;

/**
 * Builds AppComponents from state, label formatter, analytics and crash reporter; each get() call
 * yields a new instance.
 */
public final class PaymentSummaryFactory implements l.b.b {
    public final ApplicationModule module;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<PropertyLabelFormatter> configProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<CrashReporter> crashProvider;

    public PaymentSummaryFactory(ApplicationModule module, n.a.a<ApplicationState> stateProvider, n.a.a<PropertyLabelFormatter> configProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<CrashReporter> crashProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashProvider = crashProvider;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        ApplicationState applicationState = stateProvider.get();
        PropertyLabelFormatter propertyLabelFormatter = configProvider.get();
        AnalyticsTracker analytics = analyticsProvider.get();
        CrashReporter crashReporter = crashProvider.get();
        // The module is checked for null but never passed on; all four providers are queried
        // before this check.
        Objects.requireNonNull(module);
        return new AppComponents(applicationState, propertyLabelFormatter, analytics, crashReporter);
    }
}
