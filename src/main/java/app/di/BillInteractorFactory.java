/*
 * Builds a NotificationsPresenter from the injected NetworkServiceDeps each time get() is called.
 * The EmptyModule field only guards against a null module.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.presenter.NotificationsPresenter;
import app.repository.NetworkServiceDeps;

public final class BillInteractorFactory implements Factory {
    public final EmptyModule billModule;
    public final Provider<NetworkServiceDeps> billRepository;

    public BillInteractorFactory(EmptyModule billModule,
                                 Provider<NetworkServiceDeps> billRepository) {
        this.billModule = billModule;
        this.billRepository = billRepository;
    }

    @Override public Object get() {
        EmptyModule module = billModule;
        NetworkServiceDeps billRepository = this.billRepository.get();
        // Throws NullPointerException if the module is null, but only after the provider has
        // already supplied its value.
        Objects.requireNonNull(module);
        return new NotificationsPresenter(billRepository);
    }
}
