/*
 * Relays a selected date to the presenter in its public field and drops the date while that field
 * is null.
 */
package app.ui.dailyusage.controls;

import java.util.Date;

import app.presenter2.DailyUsagePresenter;
import app.presenter2.DateSelectionListener;

public class DailyUsageDateListener implements DateSelectionListener {

    public DailyUsagePresenter presenter;

    @Override
    public void onDateSelected(Date selectedDate) {
        if (presenter != null) {
            presenter.onDateSelected(selectedDate);
        }
    }
}
