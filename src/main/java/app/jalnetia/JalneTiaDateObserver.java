/*
 * LiveData observer that passes an emitted date to the graph presenter's selected-date store only
 * while that store has no date. Once a date is selected, later emissions leave it unchanged.
 */
package app.jalnetia;

import java.util.Date;

public final class JalneTiaDateObserver implements androidx.lifecycle.Observer
{
    public final JalneTiaGraphPresenter presenter;

    public JalneTiaDateObserver(JalneTiaGraphPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object obj)
    {
        final JalneTiaGraphPresenter obj1 = this.presenter;
        final Date date = (Date) obj;
        if (obj1.selectedDateStore.getSelectedDate() == null)
        {
            obj1.selectedDateStore.selectDate(date);
        }
    }
}
