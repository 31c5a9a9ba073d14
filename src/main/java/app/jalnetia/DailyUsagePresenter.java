package app.jalnetia;

import app.schedulers.SchedulerProvider;

public class DailyUsagePresenter
{
    public final SchedulerProvider scheduler;
    public final JalneTiaApi repository;

    public v.n_2 pendingRequest = new v.w.a();

    public interface Callback2
    {

    }

    public DailyUsagePresenter(JalneTiaApi repository, SchedulerProvider scheduler)
    {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /**
     * selectPeriod calls this right before it assigns a new request to pendingRequest, so at most
     * one range request is held at a time.
     */
    public void cancelPending()
    {
        if(!pendingRequest.f())
        {
            pendingRequest.i();
        }
    }

    public interface Listener
    {

    }
}
