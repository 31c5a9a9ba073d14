package app.di;

import app.presenter.MarkNotificationsReadPresenter;
import app.repository.SchedulerHolder;

public final class BillingRepositoryFactory implements l.b.b {
    public final n.a.a<SchedulerHolder> repositoryProvider;

    public BillingRepositoryFactory(n.a.a<SchedulerHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call builds a new MarkNotificationsReadPresenter around the SchedulerHolder the
     * provider returns.
     */
    @Override
    public Object get() {
        SchedulerHolder schedulerHolder = repositoryProvider.get();
        return new MarkNotificationsReadPresenter(schedulerHolder);
    }
}
