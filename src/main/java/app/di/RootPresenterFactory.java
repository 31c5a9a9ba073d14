/*
 * Builds a RegisterReadingsCacheSource from the injected CustomerService, ApplicationState and
 * SchedulerProvider. No module is involved.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import nz.co.alvorio.android.services.CustomerService;

import app.core.state.ApplicationState;
import app.repository.RegisterReadingsCacheSource;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;

public final class RootPresenterFactory implements Factory {
    public final Provider<CustomerService> customerService;
    public final Provider<ApplicationState> paymentRepository;
    public final Provider<SchedulerProvider> userSession;

    public RootPresenterFactory(Provider<CustomerService> customerService,
                                Provider<ApplicationState> paymentRepository,
                                Provider<SchedulerProvider> userSession) {
        this.customerService = customerService;
        this.paymentRepository = paymentRepository;
        this.userSession = userSession;
    }

    @Override public Object get() {
        CustomerService arg0 = customerService.get();
        ApplicationState arg1 = paymentRepository.get();
        SchedulerProvider arg2 = userSession.get();

        // A new MemoCache is created on every get() call, so results from separate calls are given
        // different MemoCache instances. It goes in as the third argument, between the state and
        // the scheduler provider.
        return new RegisterReadingsCacheSource(arg0, arg1, new MemoCache(), arg2);
    }
}
