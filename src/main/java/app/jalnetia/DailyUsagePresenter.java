/*
 * Holds the repository, the schedulers and the one pending range subscription. The graph presenter
 * calls cancelPending before it stores a new request in pendingRequest, and the two empty
 * interfaces only mark callback types.
 */
package app.jalnetia;

import app.schedulers.SchedulerProvider;

public class DailyUsagePresenter
{
    public final SchedulerProvider scheduler;
    public final JalneTiaApi repository;

    public rx.Subscription pendingRequest = new rx.subscriptions.CompositeSubscription();

    public interface Callback2
    {

    }

    public DailyUsagePresenter(JalneTiaApi repository, SchedulerProvider scheduler)
    {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    public void cancelPending()
    {
        if(!pendingRequest.isUnsubscribed())
        {
            pendingRequest.unsubscribe();
        }
    }

    public interface Listener
    {

    }
}
