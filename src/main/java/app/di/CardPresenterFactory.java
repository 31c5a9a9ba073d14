/*
 * Wires a selected-account presenter for an insights view. get() draws one value from each of
 * seven providers, rejects a null module, checks each value, and passes them with module.view to
 * the presenter. The module and providers are fixed when the factory is built, through either the
 * constructor or create(), and every get() constructs a new presenter.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.presenter.SelectedAccountInteractor;
import app.presenter2.SelectedAccountPresenter;
import app.crashreporting.CrashReporter;
import app.core.state.ApplicationState;
import app.ui.home.BillingPeriodSelection;

/**
 * Builds a SelectedAccountPresenter for module.view from seven providers. create() returns the
 * factory typed as Factory<SelectedAccountPresenter>.
 */
public final class CardPresenterFactory implements Factory {
    /**
     * Supplies the view passed first to the presenter; PresenterViewModule already rejects a null
     * view when it is constructed.
     */
    public final PresenterViewModule module;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<BillingPeriodSelection> periodModelProvider;
    public final Provider<CrashReporter> crashReportingProvider;
    public final Provider<com.squareup.otto.Bus> busProvider;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<PropertyLabelSource> nameFormatterProvider;
    public final Provider<SelectedAccountInteractor> selectedAccountProvider;

    /**
     * Assigns fields in the same order create() passes its arguments, which is not the order the
     * presenter constructor takes them.
     */
    public CardPresenterFactory(PresenterViewModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<BillingPeriodSelection> periodModelProvider, Provider<CrashReporter> crashReportingProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<ApplicationState> stateProvider, Provider<PropertyLabelSource> nameFormatterProvider, Provider<SelectedAccountInteractor> selectedAccountProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.periodModelProvider = periodModelProvider;
        this.crashReportingProvider = crashReportingProvider;
        this.busProvider = busProvider;
        this.stateProvider = stateProvider;
        this.nameFormatterProvider = nameFormatterProvider;
        this.selectedAccountProvider = selectedAccountProvider;
    }

    /**
     * Passes its eight arguments unchanged and in the same order, so create(...) and new
     * CardPresenterFactory(...) yield equivalent factories.
     */
    public static Factory<SelectedAccountPresenter> create(PresenterViewModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<BillingPeriodSelection> periodModelProvider, Provider<CrashReporter> crashReportingProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<ApplicationState> stateProvider, Provider<PropertyLabelSource> nameFormatterProvider, Provider<SelectedAccountInteractor> selectedAccountProvider) {
        return new CardPresenterFactory(module, analyticsProvider, periodModelProvider, crashReportingProvider, busProvider, stateProvider, nameFormatterProvider, selectedAccountProvider);
    }

    @Override
    public Object get() {
        PresenterViewModule module = this.module;
        // Providers are queried in field order before any check, so all seven run even when the
        // module is null or a later value fails its check.
        AnalyticsTracker analytics = this.analyticsProvider.get();
        BillingPeriodSelection periodModel = this.periodModelProvider.get();
        CrashReporter crashReporting = this.crashReportingProvider.get();
        com.squareup.otto.Bus bus = this.busProvider.get();
        ApplicationState state = this.stateProvider.get();
        PropertyLabelSource nameFormatter = this.nameFormatterProvider.get();
        SelectedAccountInteractor selectedAccount = this.selectedAccountProvider.get();
        // Runs before the seven dependency checks, so a null module is reported ahead of any null
        // dependency.
        Objects.requireNonNull(module);
        // Each dependency goes to Intrinsics.checkNotNullParameter with a name string. selectedAccount is paired with
        // "selectedAccountInteractor", not its local name.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(periodModel, "periodModel");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        Intrinsics.checkNotNullParameter(bus, "bus");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(nameFormatter, "nameFormatter");
        Intrinsics.checkNotNullParameter(selectedAccount, "selectedAccountInteractor");
        // Presenter argument order differs from the query order: periodModel and crashReporting
        // come before analytics, followed by bus, state, nameFormatter and selectedAccount. Match
        // the constructor when editing this call.
        return new SelectedAccountPresenter(module.view, periodModel, crashReporting, analytics, bus, state, nameFormatter, selectedAccount);
    }
}
