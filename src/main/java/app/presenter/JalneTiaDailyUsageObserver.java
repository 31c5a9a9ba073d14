/*
 * Reacts to the date range that daily usage is available for. It draws an empty chart with one
 * entry per day in that range, clamps the selected date into the range, scrolls the chart to that
 * day and then requests the full-range data. It treats its listener as a JalneTiaGraphPresenter
 * whose view is a JalneTiaGraphFragment, and it writes the presenter's periodsByDate and
 * skeletonDates and its loader's pendingRequest directly. Errors go to the fragment's graph
 * settings when those exist.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import app.ui.home.BillingPeriodSelection;
import app.jalnetia.SkeletonBucketedPeriod;
import app.jalnetia.JalneTiaGraphDataSubscriber;
import app.jalnetia.JalneTiaGraphPresenter;
import app.jalnetia.JalneTiaView2;
import app.jalnetia.DailyUsagePresenter;
import app.core.constants.DateUtils2;

import rx.Observer;

public class JalneTiaDailyUsageObserver implements Observer {

    public final UsageCacheLoader.UsageCacheListener view;

    /**
     * The loader argument is not stored; only the listener is kept.
     */
    public JalneTiaDailyUsageObserver(UsageCacheLoader loader, UsageCacheLoader.UsageCacheListener view) {
        this.view = view;
    }

    @Override
    public void onNext(Object obj) {
        DailyUsageAvailabilityData data = (DailyUsageAvailabilityData) obj;
        JalneTiaGraphPresenter presenter = (JalneTiaGraphPresenter) this.view;
        Calendar calendar;
        // A fresh TreeMap keeps the days in date order, so values() gives the chart's entries left
        // to right.
        presenter.periodsByDate = new TreeMap<>();
        calendar = Calendar.getInstance();
        calendar.setTime(data.getStartDate());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(data.getEndDate());
        // Both ends are inclusive: a range from day 1 to day 3 yields three skeleton entries. Each
        // period gets its own Calendar copy, so the later add calls on the loop calendar don't
        // move it.
        while (!calendar.after(calendar2)) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(calendar.getTime());
            presenter.periodsByDate.put(calendar.getTime(), new SkeletonBucketedPeriod(instance));
            // Field 6 is Calendar.DAY_OF_YEAR, so this steps forward one day and rolls over year
            // ends.
            calendar.add(6, 1);
        }

        presenter.renderChart(new ArrayList(presenter.periodsByDate.values()));

        // keep the selected date within the available range
        BillingPeriodSelection selectedDateStore = presenter.selectedDateStore;
        Date startDate = data.getStartDate();
        Date selectedDate = presenter.selectedDateStore.getSelectedDate();
        Date endDate = data.getEndDate();
        // Clamps the selection into the range. For range 1 to 10, a selection of 12 becomes 10 and
        // a selection of 0 becomes 1.
        if (!selectedDate.before(startDate)) {
            startDate = selectedDate;
        }
        selectedDateStore.selectDate(!startDate.after(endDate) ? startDate : endDate);

        JalneTiaView2 jalneTiaView = presenter.view;
        ZonedDateTime rangeStart = DateUtils2.toZonedDateTime(data.getStartDate());
        ZonedDateTime selected = DateUtils2.toZonedDateTime(presenter.selectedDateStore.getSelectedDate());
        // Whole days from the range start to the selection. The 0.5 offset moves the view half a
        // unit before that index, so day 3 goes to x 2.5.
        int dayIndex = (int) rangeStart.until(selected, ChronoUnit.DAYS);
        ((JalneTiaGraphFragment) jalneTiaView).barChart.moveViewToX(dayIndex - 0.5F);

        int i = presenter.consumerId;
        DailyUsagePresenter dailyUsagePresenter = presenter.loader;
        // Runs before pendingRequest is overwritten. The skeleton chart is already rendered when
        // the full-range request starts.
        // The request below cancels the pending one, so its dates are no longer requested.
        presenter.skeletonDates.clear();
        dailyUsagePresenter.cancelPending();
        dailyUsagePresenter.pendingRequest = dailyUsagePresenter.repository
                .getSmartTarrifDailyFullRange(i)
                .subscribeOn(dailyUsagePresenter.scheduler.io())
                .observeOn(dailyUsagePresenter.scheduler.main())
                .subscribe(new JalneTiaGraphDataSubscriber(dailyUsagePresenter, presenter));

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        JalneTiaView2 jalneTiaView = ((JalneTiaGraphPresenter) this.view).view;
        JalneTiaGraphFragment fragment = (JalneTiaGraphFragment) jalneTiaView;
        if (fragment.graphSettings != null) {
            fragment.graphSettings.reportThrowable(th);
        }
    }
}
