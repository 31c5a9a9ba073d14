/*
 * Creates a BooleanRequestInteractor from the injected SchedulerProvider. The provider is resolved
 * before the RouterModule is confirmed non-null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.presenter.BooleanRequestInteractor;
import app.schedulers.SchedulerProvider;

public final class ScopedDataProvider implements Factory {
    public final RouterModule module;
    /**
     * Named dataProvider, but it supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> dataProvider;

    public ScopedDataProvider(RouterModule routerModule, Provider<SchedulerProvider> dataProvider) {
        this.module = routerModule;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        RouterModule routerModule = this.module;
        SchedulerProvider schedulerProvider = this.dataProvider.get();
        Objects.requireNonNull(routerModule);
        // A new interactor is built on each get(); the module's LoginTag is not used.
        return new BooleanRequestInteractor(schedulerProvider);
    }
}
