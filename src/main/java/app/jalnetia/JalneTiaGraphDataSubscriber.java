package app.jalnetia;

import java.util.List;

import app.errors.ErrorDispatcher2;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;

/**
 * Passes loaded periods to the graph presenter and reports errors to the fragment's graph
 * settings. The listener must be a JalneTiaGraphPresenter.
 */
public class JalneTiaGraphDataSubscriber implements rx.Observer
{
    public final DailyUsagePresenter.Listener listener;

    public JalneTiaGraphDataSubscriber(DailyUsagePresenter presenter, DailyUsagePresenter.Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onNext(Object obj)
    {
        List<BucketedPeriod> list = (List<BucketedPeriod>) obj;
        JalneTiaGraphPresenter jalneTiaGraphPresenter = (JalneTiaGraphPresenter)this.listener;
        jalneTiaGraphPresenter.addPeriods(list);
        // touchDisabled gets false only after addPeriods returns, so an exception there leaves it
        // unchanged.
        jalneTiaGraphPresenter.loadingState.touchDisabled.setValue(false);
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError(Throwable arg1)
    {
        // The presenter's view must be a JalneTiaGraphFragment, or this throws
        // ClassCastException.
        JalneTiaGraphPresenter jalneTiaGraphPresenter = (JalneTiaGraphPresenter)this.listener;
        JalneTiaGraphFragment jalneTiaGraphFragment = (JalneTiaGraphFragment)jalneTiaGraphPresenter.view;
        ErrorDispatcher2 errorDispatcher = jalneTiaGraphFragment.graphSettings;
        if(errorDispatcher != null)
        {
            errorDispatcher.reportThrowable(arg1);
        }
    }
}
