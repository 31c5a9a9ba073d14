/*
 * Dagger factory that creates a CustomerServicePresenter from the injected CustomerService and
 * SchedulerProvider on each get(). Its ConfigHolder3 field is read only for a null check, so the
 * holder's ImageTag plays no part in the result.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import nz.co.alvorio.android.services.CustomerService;

import app.presenter.CustomerServicePresenter;
import app.schedulers.SchedulerProvider;

public final class ModelInteractorFactory implements Factory {
    public final ConfigHolder3 modelModule;
    public final Provider<CustomerService> customerService;
    public final Provider<SchedulerProvider> userSession;

    public ModelInteractorFactory(ConfigHolder3 modelModule,
                                  Provider<CustomerService> customerService,
                                  Provider<SchedulerProvider> userSession) {
        this.modelModule = modelModule;
        this.customerService = customerService;
        this.userSession = userSession;
    }

    @Override public Object get() {
        ConfigHolder3 module = modelModule;
        CustomerService customerService = this.customerService.get();
        // Both providers run before the module is checked for null.
        SchedulerProvider userSession = this.userSession.get();
        Objects.requireNonNull(module);
        // The service comes first, then the scheduler provider.
        return new CustomerServicePresenter(customerService, userSession);
    }
}
