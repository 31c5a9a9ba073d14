package app.di;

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
 * factory typed as l.b.b<SelectedAccountPresenter>.
 */
public final class CardPresenterFactory implements l.b.b {
    public final PresenterViewModule module;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<BillingPeriodSelection> periodModelProvider;
    public final n.a.a<CrashReporter> crashReportingProvider;
    public final n.a.a<k.h.a.b> busProvider;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<PropertyLabelSource> nameFormatterProvider;
    public final n.a.a<SelectedAccountInteractor> selectedAccountProvider;

    public CardPresenterFactory(PresenterViewModule module, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<BillingPeriodSelection> periodModelProvider, n.a.a<CrashReporter> crashReportingProvider, n.a.a<k.h.a.b> busProvider, n.a.a<ApplicationState> stateProvider, n.a.a<PropertyLabelSource> nameFormatterProvider, n.a.a<SelectedAccountInteractor> selectedAccountProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.periodModelProvider = periodModelProvider;
        this.crashReportingProvider = crashReportingProvider;
        this.busProvider = busProvider;
        this.stateProvider = stateProvider;
        this.nameFormatterProvider = nameFormatterProvider;
        this.selectedAccountProvider = selectedAccountProvider;
    }

    public static l.b.b<SelectedAccountPresenter> create(PresenterViewModule module, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<BillingPeriodSelection> periodModelProvider, n.a.a<CrashReporter> crashReportingProvider, n.a.a<k.h.a.b> busProvider, n.a.a<ApplicationState> stateProvider, n.a.a<PropertyLabelSource> nameFormatterProvider, n.a.a<SelectedAccountInteractor> selectedAccountProvider) {
        return new CardPresenterFactory(module, analyticsProvider, periodModelProvider, crashReportingProvider, busProvider, stateProvider, nameFormatterProvider, selectedAccountProvider);
    }

    @Override
    public Object get() {
        PresenterViewModule module = this.module;
        AnalyticsTracker analytics = this.analyticsProvider.get();
        BillingPeriodSelection periodModel = this.periodModelProvider.get();
        CrashReporter crashReporting = this.crashReportingProvider.get();
        k.h.a.b bus = this.busProvider.get();
        ApplicationState state = this.stateProvider.get();
        PropertyLabelSource nameFormatter = this.nameFormatterProvider.get();
        SelectedAccountInteractor selectedAccount = this.selectedAccountProvider.get();
        // All seven providers are queried before this check, so a null module fails only after
        // their get() calls have run.
        Objects.requireNonNull(module);
        // Each dependency goes to o.h.b.g.e with a name string. selectedAccount is paired with
        // "selectedAccountInteractor", not its local name.
        o.h.b.g.e(analytics, "analytics");
        o.h.b.g.e(periodModel, "periodModel");
        o.h.b.g.e(crashReporting, "crashReporting");
        o.h.b.g.e(bus, "bus");
        o.h.b.g.e(state, "state");
        o.h.b.g.e(nameFormatter, "nameFormatter");
        o.h.b.g.e(selectedAccount, "selectedAccountInteractor");
        // The argument order is view, periodModel, crashReporting, analytics, bus, state,
        // nameFormatter, selectedAccount. analytics is fetched first but passed fourth, so match
        // positions when editing.
        return new SelectedAccountPresenter(module.view, periodModel, crashReporting, analytics, bus, state, nameFormatter, selectedAccount);
    }
}
