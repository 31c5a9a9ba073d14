/*
 * Rx observer for one batch of graph periods. Each emitted list goes to the graph presenter's
 * addPeriods. On failure, the error is reported through the graph fragment's graphSettings, and
 * the batch's pending items are removed from the presenter's skeletonDates. The listener must be a
 * JalneTiaGraphPresenter whose view is a JalneTiaGraphFragment, or the casts throw
 * ClassCastException.
 */
package app.jalnetia;

import java.util.List;

import app.errors.ErrorDispatcher2;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;

public class JalneTiaGraphErrorSubscriber implements rx.Observer
{
    public final DailyUsagePresenter.Callback2 listener;
    /**
     * Items of this batch that onError removes from skeletonDates; completion leaves them in
     * place.
     */
    public final List pendingItems;

    public JalneTiaGraphErrorSubscriber(DailyUsagePresenter presenter, DailyUsagePresenter.Callback2 listener, List pendings)
    {
        this.listener = listener;
        pendingItems = pendings;
    }

    @Override
    public void onNext(Object obj)
    {
        List<BucketedPeriod> list = (List<BucketedPeriod>) obj;
        DailyUsagePresenter.Callback2 listener = this.listener;
        JalneTiaGraphPresenter jalneTiaGraphPresenter = (JalneTiaGraphPresenter)listener;
        jalneTiaGraphPresenter.addPeriods(list);
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError(Throwable arg1)
    {
        DailyUsagePresenter.Callback2 listener = this.listener;
        List pendings = this.pendingItems;
        JalneTiaGraphPresenter jalneTiaGraphPresenter = (JalneTiaGraphPresenter)listener;
        JalneTiaGraphFragment fragment = (JalneTiaGraphFragment)jalneTiaGraphPresenter.view;
        ErrorDispatcher2 errorDispatcher = fragment.graphSettings;
        // When graphSettings is null, nothing is reported, but the pending items are still
        // removed.
        if(errorDispatcher != null)
        {
            errorDispatcher.reportThrowable(arg1);
        }
        jalneTiaGraphPresenter.skeletonDates.removeAll(pendings);
    }
}
