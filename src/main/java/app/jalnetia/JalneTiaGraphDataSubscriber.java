package app.jalnetia;

import java.util.List;

import app.errors.ErrorDispatcher2;
import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;

/**
 * Passes loaded periods to the graph presenter and reports errors to the fragment's graph
 * settings. The listener must be a JalneTiaGraphPresenter.
 */
public class JalneTiaGraphDataSubscriber implements v.c
{
    public final DailyUsagePresenter.Listener listener;

    public JalneTiaGraphDataSubscriber(DailyUsagePresenter presenter, DailyUsagePresenter.Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public void b(Object obj)
    {
        List<BucketedPeriod> list = (List<BucketedPeriod>) obj;
        JalneTiaGraphPresenter jalneTiaGraphPresenter = (JalneTiaGraphPresenter)this.listener;
        jalneTiaGraphPresenter.addPeriods(list);
        // touchDisabled gets false only after addPeriods returns, so an exception there leaves it
        // unchanged.
        jalneTiaGraphPresenter.loadingState.touchDisabled.h(false);
    }

    @Override
    public void a()
    {
    }

    @Override
    public void d(Throwable arg1)
    {
        // The presenter's view must be a JalneTiaGraphFragment, or this throws
        // ClassCastException.
        JalneTiaGraphPresenter jalneTiaGraphPresenter = (JalneTiaGraphPresenter)this.listener;
        JalneTiaGraphFragment jalneTiaGraphFragment = (JalneTiaGraphFragment)jalneTiaGraphPresenter.view;
        jalneTiaGraphFragment.graphSettings.reportThrowable(arg1);
        ErrorDispatcher2 errorDispatcher = jalneTiaGraphFragment.graphSettings;
        if(errorDispatcher != null)
        {
            errorDispatcher.reportThrowable(arg1);
        }
    }
}
