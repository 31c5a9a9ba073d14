/*
 * Assembles a contact-us presenter for a settings screen: get() draws one value from each of five
 * providers, checks the module and then each value for null, and passes module.view with the five
 * values to the presenter constructor. The module and providers are fixed at construction, and
 * every get() builds a new presenter from fresh provider results.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.presenter.ContactUsPresenter;
import app.presenter.SelectedAccountInteractor;
import app.core.state.ApplicationState;

/**
 * Builds an app.presenter2.ContactUsPresenter for module.view. All five providers are queried before any
 * check runs.
 */
public final class AccountDetailsFactory implements Factory {
    /**
     * Only its view field is read; it is passed as the presenter's first argument.
     */
    public final SettingsViewModule module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<SelectedAccountInteractor> selectedAccountProvider;
    public final Provider<ContactUsPresenter> contactUsProvider;
    public final Provider<PropertyLabelSource> nameFormatterProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Stores references without any checks, so a null provider shows up only when get() calls it
     * and throws NullPointerException.
     */
    public AccountDetailsFactory(SettingsViewModule module, Provider<ApplicationState> stateProvider, Provider<SelectedAccountInteractor> selectedAccountProvider, Provider<ContactUsPresenter> contactUsProvider, Provider<PropertyLabelSource> nameFormatterProvider, Provider<AnalyticsTracker> analyticsProvider) {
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
        // A null module throws here first, so none of the Intrinsics.checkNotNullParameter calls below are reached.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(state, "state");
        // Failure messages use these name strings, not the local names: a null selectedAccount is
        // reported as getSelectedAccountInteractor and a null contactUs as getContactUsInteractor.
        Intrinsics.checkNotNullParameter(selectedAccount, "getSelectedAccountInteractor");
        Intrinsics.checkNotNullParameter(contactUs, "getContactUsInteractor");
        Intrinsics.checkNotNullParameter(nameFormatter, "nameFormatter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        // The view comes from the module, not from a provider, and goes first; the other five
        // arguments follow in the same order the providers were queried.
        return new app.presenter2.ContactUsPresenter(module.view, state, selectedAccount, contactUs, nameFormatter, analytics);
    }
}
