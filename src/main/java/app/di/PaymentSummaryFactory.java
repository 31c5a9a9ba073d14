/*
 * Dagger factory assembling an AppComponents object from four collaborators: application state,
 * property label formatter, analytics tracker and crash reporter. Each get() queries all four
 * providers in that order, then null-checks the ApplicationModule, then constructs. The module
 * itself is not passed to AppComponents.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.AppComponents;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.display.PropertyLabelFormatter;

public final class PaymentSummaryFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<PropertyLabelFormatter> configProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<CrashReporter> crashProvider;

    public PaymentSummaryFactory(ApplicationModule module, Provider<ApplicationState> stateProvider, Provider<PropertyLabelFormatter> configProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CrashReporter> crashProvider) {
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
        // Because the check comes after the four provider calls, any side effects of those lookups
        // happen even when the module is null.
        Objects.requireNonNull(module);
        // Constructor argument order matches the fetch order above.
        return new AppComponents(applicationState, propertyLabelFormatter, analytics, crashReporter);
    }
}
