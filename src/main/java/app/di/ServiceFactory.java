/*
 * Dagger factory that builds an ApplicationStateHolder from the address field of its AddressHolder
 * and the provided ApplicationState; module.address is read before the provider is queried, so a
 * null module fails first.
 */
package app.di;

import app.core.state.ApplicationState;
import app.presenter2.ApplicationStateHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    public final AddressHolder module;

    public final Provider<ApplicationState> analytics;

    public ServiceFactory(
            AddressHolder module,
            Provider<ApplicationState> analytics) {
        this.module = module;
        this.analytics = analytics;
    }

    @Override
    public Object get() {
        AddressHolder module = this.module;
        return new ApplicationStateHolder(module.address, analytics.get());
    }
}
