/*
 * Observes a LiveData of bucketed periods and writes a date into the date header of the
 * JalneTiaFragment held in the shared dependencies. The date chosen by the user through
 * periodModel takes priority; only when that is null is the observed period's calendar time shown.
 */
package app.presenter2;

import java.util.Date;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment;

public final class DateRangeUpdater implements androidx.lifecycle.Observer {

    public final JalneTiaDependencies dependencies;

    public DateRangeUpdater(JalneTiaDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final void onChanged(Object o) {
        // The observed value is expected to be a BucketedPeriod; its date is used only as the
        // fallback.
        BucketedPeriod billingPeriod = (BucketedPeriod) o;

        // this date could be null
        Date date = dependencies.periodModel.getSelectedDate();
        if (date != null) {
            ((JalneTiaFragment) dependencies.view).dateHeader.showDate(date);
        } else {
            // fall back to the date of the observed period
            ((JalneTiaFragment) dependencies.view).dateHeader.showDate(billingPeriod.getCalendar().getTime());
        }
    }

}
