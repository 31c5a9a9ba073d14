/*
 * Reloads annotations for the selected property and attaches them to its daily usage list, then
 * reports the outcome by local broadcast. onHandleIntent first clears old annotations, either for
 * a span of review periods named in the intent or for every day. It then fetches annotations from
 * the customer service, sorts them and lets padWithEmptyDays extend the usage list so the last
 * annotation has a day to land on. One forward cursor then pairs each annotation with the usage
 * day of the same date. The daily usage list is session state and is changed in place; the action
 * and extra keys come from AnnotationUpdateService.
 */
package nz.co.alvorio.android.ui.dailyusage.annotations;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.services.dto.AnnotationsDto;

import app.core.constants.DateUtils2;
import app.core.state.ApplicationState;

/**
 * Background service that loads annotations and attaches them to the daily usages.
 */
public class AnnotationGetService extends IntentService {
    /** Logging identifier */
    public static final String TAG = AnnotationGetService.class.getSimpleName();

    /** Session */
    @Inject
    public ApplicationState session;

    /** Customer service REST */
    @Inject
    public CustomerService customerService;

    /** Service constructor */
    public AnnotationGetService() {
        // The IntentService worker thread is named with the simple class name.
        super(AnnotationGetService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        // Injection fills session and customerService here, before any intent is handled, since
        // onHandleIntent uses both.
        super.onCreate();
        ((AlvorioApplication) getApplicationContext()).apiComponent.injectAnnotationGet(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            Date startDate = null;
            Date endDate = null;
            List<DailyUsage> dailyUsages = session.getSelectedProperty().getDailyUsages();
            // With a period extra, only the days of the chosen periods are cleared and the fetch
            // is limited to their dates; without it, every day is cleared and both dates stay null
            // for the request.
            if (intent.hasExtra(AnnotationUpdateService.EXTRA_PERIOD_ID)) {
                int periodId = intent.getExtras().getInt(AnnotationUpdateService.EXTRA_PERIOD_ID, 0);
                int spanLeft = intent.getExtras().getInt(AnnotationUpdateService.EXTRA_SPAN_LEFT, 0);
                int spanRight = intent.getExtras().getInt(AnnotationUpdateService.EXTRA_SPAN_RIGHT, 0);
                PeriodList periods = session.getAccountReviewPeriods();
                Calendar start = Calendar.getInstance();
                // The range runs from the start of the period spanLeft ids before periodId to the
                // end of the one spanRight ids after; periodId 20, spanLeft 1 and spanRight 2 give
                // the start of period 19 to the end of period 22.
                start.setTime(periods.find(periodId - spanLeft).getStartDate());
                Calendar end = Calendar.getInstance();
                end.setTime(periods.find(periodId + spanRight).getEndDate());
                // One day is added to the end so the last day of the last period still falls
                // inside the range.
                end.add(Calendar.DATE, 1);
                for (DailyUsage dailyUsage : dailyUsages) {
                    // Both bounds are inclusive, so a day equal to start or end is cleared too.
                    if (!(dailyUsage.getDate().before(start.getTime()) || dailyUsage.getDate().after(end.getTime()))) {
                        dailyUsage.clearAnnotations();
                    }
                }
                startDate = start.getTime();
                endDate = end.getTime();
            }
            else {
                for (DailyUsage dailyUsage : dailyUsages) {
                    dailyUsage.clearAnnotations();
                }
            }

            int consumerId = session.getSelectedPropertyConsumerId();
            AnnotationsDto.Annotations annotationsDto = customerService.getAnnotations(consumerId,
                                                                                       DateUtils2.formatDateTime(startDate),
                                                                                       DateUtils2.formatDateTime(endDate)).data;
            List<Annotation> annotations = annotationsDto.getAnnotations();
            // The cursor match below assumes the sorted annotations follow the same order as the
            // usage days.
            Collections.sort(annotations);
            // Padding runs before k is taken, so the matching loop also sees the added days.
            padWithEmptyDays(dailyUsages, annotations);

            // The search for the matching day resumes where the previous annotation stopped
            int dailySegment = 0;
            int k = dailyUsages.size();
            for (Annotation annotation : annotations) {
                // The first category with the same id is attached; if none matches, the annotation
                // keeps no category.
                for (Category category : session.getCategories(session.getSelectedPropertyConsumerId())) {
                    if (category.getId() == annotation.getCategoryId()) {
                        annotation.setCategory(category);
                        break;
                    }
                }
                // The cursor is never reset, so an annotation with no usage day ahead of the
                // cursor moves it to k, and every later annotation then gets no day.
                for (; dailySegment < k; dailySegment++) {
                    DailyUsage dailyUsage = dailyUsages.get(dailySegment);
                    Date date = dailyUsage.getDate();
                    if (DateUtils2.compareDates(annotation.getStartDate(), date) == 0) {
                        // The annotation takes the usage period of the day it joins; padded days
                        // give period 1.
                        annotation.setUsagePeriod(dailyUsage.getUsagePeriod());
                        dailyUsage.addAnnotation(annotation);
                        break;
                    }
                }
            }
            Intent resultIntent = new Intent(AnnotationUpdateService.ACTION_ANNOTATION_GET_SUCCESS);
            // The count covers every fetched annotation, whether it was matched to a day or not.
            resultIntent.putExtra(AnnotationUpdateService.EXTRA_ANNOTATION_COUNT, annotations.size());
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }
        catch (Exception e) {
            // Any exception from the session, the request or the matching ends in a failure
            // broadcast with no extras; annotations cleared earlier stay cleared.
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent(AnnotationUpdateService.ACTION_ANNOTATION_GET_FAILURE));
        }
    }

    /**
     * Appends zero-usage days after the last usage day, up to and including the day of the last
     * annotation, so late annotations have a day to join. It does nothing when there are no
     * annotations, and it reads the last usage element, so the usage list must not be empty.
     * Example: last usage on day 10 and last annotation on day 12 at 14:00 adds days 11 and 12,
     * each with 0 units, 0 cost, usage period 1 and the padded flag.
     */
    public final void padWithEmptyDays(List<DailyUsage> dailyUsages, List<Annotation> annotations) {
        if (annotations.isEmpty()) {
            return;
        }
        Date dailyUsageLastDate = dailyUsages.get(dailyUsages.size() - 1).getDate();
        // onHandleIntent sorts the annotations first, so the last one is taken as the latest.
        Date annotationFirstLastDate = annotations.get(annotations.size() - 1).getStartDate();
        // Check to see if there is a day gap between the two days
        if (DateUtils2.compareDates(dailyUsageLastDate, annotationFirstLastDate) < 0) {
            Calendar dailyUsageCalendar = Calendar.getInstance();
            dailyUsageCalendar.setTime(dailyUsageLastDate);
            // go to the next day
            dailyUsageCalendar.add(Calendar.DATE, 1);

            Calendar annotationCalendar = Calendar.getInstance();
            annotationCalendar.setTime(annotationFirstLastDate);
            // Truncating to midnight makes the loop include the annotation's own day when the
            // usage dates fall at midnight.
            annotationCalendar.set(Calendar.HOUR_OF_DAY, 0);
            annotationCalendar.set(Calendar.MINUTE, 0);
            annotationCalendar.set(Calendar.SECOND, 0);
            annotationCalendar.set(Calendar.MILLISECOND, 0);

            // Calendar.getTime returns a new Date each call, so each padded day holds its own
            // instance.
            Date newDate = dailyUsageCalendar.getTime();

            while (!dailyUsageCalendar.after(annotationCalendar)) {
                DailyUsage dailyUsage = new DailyUsage();
                dailyUsage.setDate(newDate);
                dailyUsage.setUnits(0);
                dailyUsage.setCost(0);
                dailyUsage.setUsagePeriod(1);
                dailyUsage.setIsPaddedDay(true);
                dailyUsages.add(dailyUsage);

                // increase to next day
                dailyUsageCalendar.add(Calendar.DATE, 1);
                newDate = dailyUsageCalendar.getTime();
            }
        }
    }
}
