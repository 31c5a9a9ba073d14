/*
 * Dagger factory producing a CustomerQuestionSender wired to the customer service and scheduler
 * provider obtained from its providers on each get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.presenter.CustomerQuestionSender;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.CustomerService;

public final class CustomerLimitFactory implements Factory {
    public final EmptyModule3 module;
    public final Provider<CustomerService> customerServiceProvider;
    public final Provider<SchedulerProvider> settingsProvider;

    public CustomerLimitFactory(EmptyModule3 module, Provider<CustomerService> customerServiceProvider, Provider<SchedulerProvider> settingsProvider) {
        this.module = module;
        this.customerServiceProvider = customerServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        EmptyModule3 module = this.module;
        CustomerService customerService = customerServiceProvider.get();
        SchedulerProvider schedulerProvider = settingsProvider.get();
        // EmptyModule3 takes no part in construction beyond this check; a null module throws
        // NullPointerException here, after both providers have been queried.
        Objects.requireNonNull(module);
        return new CustomerQuestionSender(customerService, schedulerProvider);
    }
}
