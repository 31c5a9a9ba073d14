package app.di;

import java.util.Objects;

import n.a.a;

import app.presenter.BooleanRequestInteractor;
import app.schedulers.SchedulerProvider;

public final class ScopedDataProvider implements l.b.b {
    public final RouterModule module;
    public final a<SchedulerProvider> dataProvider;

    public ScopedDataProvider(RouterModule routerModule, a<SchedulerProvider> dataProvider) {
        this.module = routerModule;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        RouterModule routerModule = this.module;
        SchedulerProvider schedulerProvider = this.dataProvider.get();
        Objects.requireNonNull(routerModule);
        // Only the scheduler provider reaches BooleanRequestInteractor; the router module's
        // dependency is not read here.
        return new BooleanRequestInteractor(schedulerProvider);
    }
}
