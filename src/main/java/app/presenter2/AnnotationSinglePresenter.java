/*
 * Takes half-hour usage records from the loader callback, stores them on the selected property and
 * sums usage and cost over the annotation's start-to-end span to fill the fragment's units and
 * cost text. Before summing it checks, in order, that the list is non-empty, that neither end date
 * compares after the last record's usage date, that both ends map to record indexes, and that the
 * index gap equals the day count between the ends. Any failed check shows the waiting-for-data or
 * missing-data state and returns. Cost per unit comes from the daily usage record matching each
 * half-hour record.
 */
package app.presenter2;

import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.constants.DateUtils2;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.display.UnitLabelSource;
import app.presenter.HalfHourUsageLoader;
import app.ui.contract.BadgeTag;
import com.squareup.otto.Bus;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.HalfHourUsage;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.dailyusage.AnnotationSingleFragment;

public class AnnotationSinglePresenter implements HalfHourUsageLoader.HalfHourUsageCallback {

    public final BadgeTag view;

    public final Bus eventBus;
    public final ApplicationState applicationState;
    public final UnitLabelSource accountFormatter;
    public final HalfHourUsageLoader usageInteractor;
    public final Annotation annotation;
    public int state;
    /**
     * The annotation's usage period id, set when the view is created; passed on when editing.
     */
    public int usagePeriod;

    public AnnotationSinglePresenter(
            final BadgeTag view,
            final Bus eventBus,
            final ApplicationState applicationState,
            final Annotation annotation,
            final HalfHourUsageLoader usageInteractor,
            final UnitLabelSource accountFormatter) {

        this.view = view;
        this.eventBus = eventBus;
        this.applicationState = applicationState;
        this.annotation = annotation;
        this.usageInteractor = usageInteractor;
        this.accountFormatter = accountFormatter;
    }

    @Override
    public void onHalfHourUsageLoaded(final List<HalfHourUsage> halfHourList) {

        float totalUnits = 0.0f;
        double totalCost = 0d;
        int halfHourCount = 0;

        // The list is stored on the selected property even when it is empty, and before the
        // property is read on the next lines and searched further down.
        applicationState.getSelectedProperty().setHalfHourUsages(halfHourList);

        Annotation annotation = this.annotation;
        final Property property = applicationState.getSelectedProperty();
        final Account account = applicationState.getSelectedAccount();

        if (halfHourList.isEmpty()) {

            ((AnnotationSingleFragment) view).noDataText.setText(R.string.annotation_single_waitingForData);
            ((AnnotationSingleFragment) view).costsLayer.setVisibility(View.GONE);
            ((AnnotationSingleFragment) view).missingDataLayer.setVisibility(View.VISIBLE);

        } else {

            Date startDate = annotation.getStartDate();

            Calendar cal = Calendar.getInstance();
            cal.setTime(annotation.getEndDate());

            // When the end falls exactly on midnight, cal moves back one day and this flag is set.
            // halfHourIndex of a midnight time is 0, so without the flag the last record would
            // contribute no slots; with it, the last record is summed in full.
            boolean adjustedForMidnight=false;
            // If the time element of the enddate is zero (midnight) then we adjust it back
            // a day, then later we can make sure that we dont use the rounded up value for
            // the last half hour.
            if (annotation.getEndDate().after(
                    DateUtils2.truncateToDay(annotation.getEndDate()))) {
            } else {
                cal.add(Calendar.DAY_OF_MONTH, -1);
                adjustedForMidnight=true;
            }

            Date endDate = cal.getTime();

            Date lastHalfHourEnd = halfHourList.get(halfHourList.size() - 1).getUsageDate();

            // compareDates is applied to both the original start and the possibly adjusted end.
            if ((DateUtils2.compareDates(startDate, lastHalfHourEnd) > 0) ||
                    (DateUtils2.compareDates(endDate, lastHalfHourEnd) > 0)) {

                ((AnnotationSingleFragment) view).costsLayer.setVisibility(View.GONE);
                ((AnnotationSingleFragment) view).missingDataLayer.setVisibility(View.VISIBLE);
                ((AnnotationSingleFragment) view).noDataText.setText(R.string.annotation_single_waitingForData);

                return;
            }

            // Each index points at one record in the list; a negative value means no record
            // matches that date.
            int startIndex = property.indexOfHalfHour(startDate);
            int endIndex = property.indexOfHalfHour(endDate);

            if ((startIndex < 0) || (endIndex < 0)) {

                ((AnnotationSingleFragment) view).showMissingData();
                return;
            }

            // The ends must be exactly as many records apart as they are days apart, which
            // requires one record per day with none missing. For example, a span over days 1 to 3
            // at indexes 5 and 7 gives a gap of 2 and a day count of 2, so it passes; if one day's
            // record were absent, the gap would be 1 and missing data would show.
            int numHalfHours = endIndex - startIndex;
            int numDaysBetween = DateUtils2.daysBetween(
                    DateUtils2.truncateToDay(startDate),
                    DateUtils2.truncateToDay(endDate));

            if (numHalfHours != numDaysBetween) {

                ((AnnotationSingleFragment) view).showMissingData();
                return;
            }

            // Slot positions within the first and last record's intervals array. The start slot is
            // included and the end slot is excluded by the loop below.
            int startHalfHour = halfHourIndex(startDate);
            int endHalfHour = halfHourIndex(endDate);

            // startIndex is already known to be non-negative here; endIndex is compared against
            // the list size so that get(i) stays in range.
            if ((startIndex >= 0) && (endIndex < halfHourList.size()) ) {

                for (int i = startIndex; i <= endIndex; i++) {

                    HalfHourUsage hhu = halfHourList.get(i);
                    if (hhu == null) {

                        // -1 is the missing-data marker that the check after the loop reads.
                        totalUnits = -1.0f; // Indicate missing data
                        break;
                    }

                    DailyUsage daily = property.findDailyUsage(hhu.getUsageDate());

                    if (daily == null) {

                        totalUnits = -1.0f;
                        break;
                    }

                    // The day's cost is spread evenly over its units; for example, a daily cost of
                    // 5.0 over 2000 units gives 0.0025 per unit, so a slot of 400 adds 1.0 to
                    // totalCost.
                    double costPerUnit = daily.getCost() / daily.getUnits();

                    int[] usageArray = hhu.getIntervals();
                    int[] sourceArray = hhu.getSources();

                    Date usageDate = halfHourList.get(i).getUsageDate();

                    String date = usageDate.toString();

                    int startIdx = 0;
                    int endIdx = usageArray.length;

                    // Only the first record starts part-way through its slots, and only the last
                    // record (unless adjusted for midnight) stops early; records in between are
                    // summed from slot 0 to the array length.
                    if (i == startIndex) {

                        startIdx = startHalfHour;
                    }

                    if ((i == endIndex) && !adjustedForMidnight ) {

                        endIdx = endHalfHour;
                    }

                    for (int ii  = startIdx; ii < endIdx; ii++) {

                        // A source value of zero or less ends the sum and marks the whole span as
                        // missing.
                        if (sourceArray[ii] <= 0) {

                            // This break leaves only the slot loop; the check after it then leaves
                            // the record loop.
                            totalUnits = -1.0f;
                            break;
                        }

                        totalCost += ((double)  usageArray[ii] * costPerUnit);
                        totalUnits += usageArray[ii];
                        halfHourCount++;
                    }

                    if (totalUnits < 0) {
                        break;
                    }
                }
            }

            String stats = "Total Usage: " + totalUnits + " From: " + annotation.getStartDate() + " To: " + annotation.getEndDate() + " Using " + halfHourCount + " values";

            if (totalUnits < 0) {
                ((AnnotationSingleFragment) view).showMissingData();
                return;
            }

            // Both totals are divided by 1000 for display. For example, 12345 summed units become
            // 12.345, shown as "12.3" by the one-decimal format below, which uses the default
            // locale.
            Float usage = totalUnits / 1000;

            String displayUsage = String.format("%1$.1f", usage);

            String unitLabel = accountFormatter.accountUnitLabel(account);

            ((AnnotationSingleFragment) view).unitsText.setText(((AnnotationSingleFragment) view).getResources().getString(R.string.annotation_single_kwhUsed, displayUsage, unitLabel));
            ((AnnotationSingleFragment) view).costText.setText(NumberFormats.dollarFormat.format(totalCost / 1000));
        }
    }

    /**
     * Maps a time of day to a slot number, using the default time zone through
     * Calendar.getInstance. Each hour counts as two slots, and one is added only when the minute
     * is exactly 30: 13:30 gives 27, while both 13:00 and 13:15 give 26.
     */
    public final int halfHourIndex(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int result = cal.get(Calendar.HOUR_OF_DAY) * 2 + (cal.get(Calendar.MINUTE) == 30 ? 1 : 0);

        return result;
    }
}
