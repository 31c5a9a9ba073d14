/*
 * LiveData observer that mirrors a Boolean flag onto the graph fragment's bar chart: true turns
 * chart touch off and false turns it on. The presenter's view must be a JalneTiaGraphFragment, and
 * a null value throws NullPointerException on unboxing.
 */
package app.jalnetia;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;

public final class JalneTiaTouchObserver implements androidx.lifecycle.Observer
{
    public final JalneTiaGraphPresenter presenter;

    public JalneTiaTouchObserver(JalneTiaGraphPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object obj)
    {
        JalneTiaGraphPresenter obj2 = this.presenter;
        final Boolean boolObj = (Boolean) obj;
        JalneTiaGraphFragment fragment = (JalneTiaGraphFragment) obj2.view;
        if (boolObj)
        {
            fragment.barChart.setTouchEnabled(false);
        }
        else
        {
            fragment.barChart.setTouchEnabled(true);
        }
    }
}
