/*
 * Sends an annotation edit to the customer service and broadcasts the result; it also holds the
 * broadcast actions and extra keys that AnnotationGetService shares. onHandleIntent reads the
 * start date, optional end date, annotation id, category id and description from the extras and
 * calls updateAnnotation. It then finds the review period that holds the start date the server
 * returned. The success broadcast names that period and, when it differs from the period the
 * caller sent, also names the caller's period as secondary. Any exception ends in a failure
 * broadcast that carries the Retrofit error when there is one.
 */
package nz.co.alvorio.android.ui.dailyusage.annotations;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.services.CustomerService;

import app.core.constants.DateUtils2;
import app.core.state.ApplicationState;

import retrofit.RetrofitError;

public class AnnotationUpdateService extends IntentService {
    /** Logging identifier */
    public static final String TAG = AnnotationUpdateService.class.getSimpleName();

    /** Successful operation broadcast */
    public static final String ACTION_ANNOTATION_UPDATE_SUCCESS =
            "action_annotation_update_success";

    /** Failed operation broadcast */
    public static final String ACTION_ANNOTATION_UPDATE_FAILURE =
            "action_annotation_update_failure";

    /** Successful operation broadcast */
    public static final String ACTION_ANNOTATION_GET_SUCCESS = "action_annotation_get_success";

    /** Failed operation broadcast */
    public static final String ACTION_ANNOTATION_GET_FAILURE = "action_annotation_get_failure";

    /** Annotation start date */
    public static final String EXTRA_START_DATE = "extra_start_date";

    /** Annotation end date */
    public static final String EXTRA_END_DATE = "extra_end_date";

    /** Usage period ID */
    public static final String EXTRA_PERIOD_ID = "extra_period_id";

    /** Number of periods to load before the usage period */
    public static final String EXTRA_SPAN_LEFT = "extra_span_left";

    /** Number of periods to load after the usage period */
    public static final String EXTRA_SPAN_RIGHT = "extra_span_right";

    /** Annotation ID */
    public static final String EXTRA_ANNOTATION_ID = "extra_annotation_id";

    /** Annotation count (for get operation) */
    public static final String EXTRA_ANNOTATION_COUNT = "extra_annotation_count";

    /** Category ID */
    public static final String EXTRA_CATEGORY_ID = "extra_category_id";

    /** Annotation description */
    public static final String EXTRA_DESCRIPTION = "extra_description";

    /** Secondary period ID */
    public static final String EXTRA_SECONDARY_PERIOD_ID = "extra_secondary_period_id";

    /** Error object */
    public static final String ERROR_EXTRA = "error_extra";

    /**
     * Filled in onCreate before any intent is handled.
     */
    @Inject
    public ApplicationState session;

    /**
     * Filled in onCreate together with session.
     */
    @Inject
    public CustomerService customerService;

    /**
     * TAG becomes the name of the worker thread.
     */
    public AnnotationUpdateService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        // Injection follows super.onCreate and must come before onHandleIntent, which reads both
        // injected fields.
        super.onCreate();
        ((AlvorioApplication) getApplicationContext()).apiComponent.injectAnnotationUpdate(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // An intent without extras throws when the first value is read and is reported as a
            // failure.
            Bundle extras = intent.getExtras();
            int accountId = session.getSelectedPropertyConsumerId();
            Date annotationStartDate;
            String annotationEndDateStr;
            int categoryId, annotationId;
            String description;

            // A missing start date becomes millisecond 0 rather than an error.
            annotationStartDate = new Date(extras.getLong(AnnotationUpdateService.EXTRA_START_DATE,
                                                          0));
            // Missing id, category or period extras read as 0, and a missing description reads as
            // null.
            annotationId = extras.getInt(AnnotationUpdateService.EXTRA_ANNOTATION_ID);
            categoryId = extras.getInt(AnnotationUpdateService.EXTRA_CATEGORY_ID);
            description = extras.getString(AnnotationUpdateService.EXTRA_DESCRIPTION);
            Date endDate = null;
            if (extras.containsKey(AnnotationUpdateService.EXTRA_END_DATE)) {
                endDate = new Date(
                        extras.getLong(AnnotationUpdateService.EXTRA_END_DATE));
            }

            // Without an end date, the server receives an empty string instead of a formatted
            // date.
            annotationEndDateStr = endDate != null ? DateUtils2.formatDateTime(endDate) : "";
            Annotation annotation = customerService.updateAnnotation(
                    accountId,
                    annotationId,
                    DateUtils2.formatDateTime(annotationStartDate),
                    categoryId,
                    annotationEndDateStr,
                    description).data.getCreatedAnnotation();
            // The server's start date replaces the one sent, so the period lookup below follows
            // what was stored.
            annotationStartDate = annotation.getStartDate();

            Intent resultIntent;
            resultIntent = new Intent(AnnotationUpdateService.ACTION_ANNOTATION_UPDATE_SUCCESS);
            resultIntent.putExtra(AnnotationUpdateService.EXTRA_ANNOTATION_ID, annotationId);

            // The caller's period, compared with the found period to decide whether a secondary
            // period is added.
            int usagePeriodId = extras.getInt(AnnotationUpdateService.EXTRA_PERIOD_ID);
            for (BillingPeriod period : session.getAccountReviewPeriods()) {
                // Move to the end of the period's last day
                Calendar periodEnd = Calendar.getInstance();
                periodEnd.setTime(period.getEndDate());
                // Moving the end to 23:59:59 keeps a late start on the period's last day inside
                // the period: a period ending on day 30 at 00:00 holds an annotation starting on
                // day 30 at 18:00. The milliseconds keep whatever the period end date had.
                periodEnd.set(Calendar.HOUR_OF_DAY, 23);
                periodEnd.set(Calendar.MINUTE, 59);
                periodEnd.set(Calendar.SECOND, 59);
                // Both bounds are inclusive, and the first period in list order that contains the
                // start date wins; if none does, the broadcast carries no period extras.
                if (period.getStartDate().compareTo(annotationStartDate) <= 0
                        && periodEnd.getTime().compareTo(annotationStartDate) >= 0) {
                    resultIntent.putExtra(AnnotationUpdateService.EXTRA_PERIOD_ID,
                                          period.getPeriodId());
                    // Example: the caller sent period 7 but the saved start falls in period 8, so
                    // the intent carries period 8 and secondary period 7.
                    if (usagePeriodId != period.getPeriodId()) {
                        resultIntent.putExtra(
                                AnnotationUpdateService.EXTRA_SECONDARY_PERIOD_ID,
                                usagePeriodId);
                    }
                    break;
                }
            }

            for (Category category : session.getCategories(session.getSelectedPropertyConsumerId())) {
                if (category.getId() == annotation.getCategoryId()) {
                    annotation.setCategory(category);
                    break;
                }
            }
            // The success broadcast carries the annotation id that was sent, not one read from the
            // response.
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }
        catch (Exception e) {
            Intent resultIntent;
            resultIntent = new Intent(AnnotationUpdateService.ACTION_ANNOTATION_UPDATE_FAILURE);
            // Only Retrofit errors travel with the broadcast, as a Serializable extra; other
            // exceptions send the bare failure action.
            if (e instanceof RetrofitError) {
                resultIntent.putExtra(AnnotationUpdateService.ERROR_EXTRA,
                                      (RetrofitError) e);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }
    }
}
