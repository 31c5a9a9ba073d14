/*
 * Dagger factory that builds a HomeCustomerPresenter from the ContentView in its PaymentModuleArgs
 * and five injected collaborators: account and property card presenters, application state,
 * customer interactor and analytics tracker. Each get() resolves every provider once and returns a
 * new presenter.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.CustomerInteractor;
import app.presenter2.HomeCustomerPresenter;
import app.ui.accountselector.cards.AccountCardPresenter;
import app.ui.accountselector.cards.PropertyCardPresenter;

public final class PaymentPresenterFactory4 implements Factory {
    public final PaymentModuleArgs paymentModule;
    public final Provider<AccountCardPresenter> paymentRepository;
    public final Provider<PropertyCardPresenter> paymentStore;
    /**
     * This field supplies the ApplicationState, and crashReporting below supplies the
     * AnalyticsTracker. The constructor call in get() relies on those types, not on the field
     * names.
     */
    public final Provider<ApplicationState> analyticsTracker;
    public final Provider<CustomerInteractor> usageInteractor;
    public final Provider<AnalyticsTracker> crashReporting;

    public PaymentPresenterFactory4(PaymentModuleArgs paymentModule,
                                    Provider<AccountCardPresenter> paymentRepository,
                                    Provider<PropertyCardPresenter> paymentStore,
                                    Provider<ApplicationState> analyticsTracker,
                                    Provider<CustomerInteractor> usageInteractor,
                                    Provider<AnalyticsTracker> crashReporting) {
        this.paymentModule = paymentModule;
        this.paymentRepository = paymentRepository;
        this.paymentStore = paymentStore;
        this.analyticsTracker = analyticsTracker;
        this.usageInteractor = usageInteractor;
        this.crashReporting = crashReporting;
    }

    @Override public Object get() {
        PaymentModuleArgs module = paymentModule;
        AccountCardPresenter paymentRepository = this.paymentRepository.get();
        PropertyCardPresenter paymentStore = this.paymentStore.get();
        ApplicationState analyticsTracker = this.analyticsTracker.get();
        CustomerInteractor usageInteractor = this.usageInteractor.get();
        AnalyticsTracker crashReporting = this.crashReporting.get();
        // The arguments follow the presenter's constructor order: view, state, customer
        // interactor, account cards, property cards, tracker. There is no null check on the
        // module, so a null module fails only when gateway is read, after every provider has run.
        return new HomeCustomerPresenter(module.gateway, analyticsTracker,
                usageInteractor, paymentRepository, paymentStore, crashReporting);
    }
}
