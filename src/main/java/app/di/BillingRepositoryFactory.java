/*
 * Dagger factory that wraps the SchedulerHolder from its provider in a new
 * MarkNotificationsReadPresenter on each get(); no module instance is involved.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.MarkNotificationsReadPresenter;
import app.repository.SchedulerHolder;

public final class BillingRepositoryFactory implements Factory {
    public final Provider<SchedulerHolder> repositoryProvider;

    public BillingRepositoryFactory(Provider<SchedulerHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The provider is queried on every call.
        SchedulerHolder schedulerHolder = repositoryProvider.get();
        return new MarkNotificationsReadPresenter(schedulerHolder);
    }
}
