package app.di;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.presenter.ContactUsPresenter;
import app.presenter.SelectedAccountInteractor;
import app.presenter2.AccountDetailsPresenter;
import app.core.state.ApplicationState;

/**
 * Builds an AccountDetailsPresenter for module.view. All five providers are queried before any
 * check runs.
 */
public final class AccountDetailsFactory implements l.b.b {
    public final SettingsViewModule module;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<SelectedAccountInteractor> selectedAccountProvider;
    public final n.a.a<ContactUsPresenter> contactUsProvider;
    public final n.a.a<PropertyLabelSource> nameFormatterProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;

    public AccountDetailsFactory(SettingsViewModule module, n.a.a<ApplicationState> stateProvider, n.a.a<SelectedAccountInteractor> selectedAccountProvider, n.a.a<ContactUsPresenter> contactUsProvider, n.a.a<PropertyLabelSource> nameFormatterProvider, n.a.a<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.selectedAccountProvider = selectedAccountProvider;
        this.contactUsProvider = contactUsProvider;
        this.nameFormatterProvider = nameFormatterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        SettingsViewModule module = this.module;
        ApplicationState state = this.stateProvider.get();
        SelectedAccountInteractor selectedAccount = this.selectedAccountProvider.get();
        ContactUsPresenter contactUs = this.contactUsProvider.get();
        PropertyLabelSource nameFormatter = this.nameFormatterProvider.get();
        AnalyticsTracker analytics = this.analyticsProvider.get();
        // A null module throws here first, so none of the o.h.b.g.e calls below are reached.
        Objects.requireNonNull(module);
        o.h.b.g.e(state, "state");
        // These name strings differ from the local names: selectedAccount goes with
        // "getSelectedAccountInteractor" and contactUs with "getContactUsInteractor".
        o.h.b.g.e(selectedAccount, "getSelectedAccountInteractor");
        o.h.b.g.e(contactUs, "getContactUsInteractor");
        o.h.b.g.e(nameFormatter, "nameFormatter");
        o.h.b.g.e(analytics, "analytics");
        return new AccountDetailsPresenter(module.view, state, selectedAccount, contactUs, nameFormatter, analytics);
    }
}
