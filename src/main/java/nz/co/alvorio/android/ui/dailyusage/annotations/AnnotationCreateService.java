/*
 * Creates an annotation on the server in the background and reports the result by local broadcast
 * to AnnotationFragment's receiver. As an IntentService it handles each queued intent in turn on a
 * worker thread. onCreate injects the customer service and application state that onHandleIntent
 * needs. The handler formats the start and end dates, creates the annotation for the selected
 * property and then looks for the billing period containing the server's start date. It broadcasts
 * success with the new id and, when found, that period id. Any exception becomes a failure
 * broadcast, and only a RetrofitError is attached to it.
 */
package nz.co.alvorio.android.ui.dailyusage.annotations;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.services.CustomerService;

import app.core.state.ApplicationState;
import app.core.constants.DateUtils2;

import retrofit.RetrofitError;

public class AnnotationCreateService
        extends IntentService
{
    public static final String LOG_TAG = AnnotationCreateService.class.getSimpleName();

    /**
     * Both fields are filled by injection in onCreate and are null until then.
     */
    public CustomerService customerService;
    public ApplicationState usageService;

    public AnnotationCreateService()
    {
        // IntentService uses this name for its worker thread.
        super(LOG_TAG);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        ((AlvorioApplication)getApplicationContext()).apiComponent.injectAnnotationCreate(this);
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        Intent resultIntent;
        try {
            Bundle extras = intent.getExtras();
            // A missing start or end extra defaults to 0 milliseconds, which is the epoch.
            final Date annotationStartTime = new Date(extras.getLong(AnnotationFragment.EXTRA_START_DATE,
                                                            0));
            final int annotationCategory = extras.getInt(AnnotationFragment.EXTRA_CATEGORY_ID);
            final String annotationDescription = extras.getString(AnnotationFragment.EXTRA_DESCRIPTION);
            final Date annotationEndTime = new Date(extras.getLong(AnnotationFragment.EXTRA_END_DATE,
                                                            0));

            // The same property id is used for the create call and the category lookup below.
            final int property = usageService.getSelectedPropertyConsumerId();

            Annotation annotation = customerService.createAnnotation(property,
                    DateUtils2.formatDateTime(annotationStartTime),
                    annotationCategory,
                    DateUtils2.formatDateTime(annotationEndTime),
                    annotationDescription).data.getCreatedAnnotation();

            // Period matching uses the start date returned by the server, not the locally picked
            // one.
            Date convertedStartTimeForStartDate = annotation.getStartDate();

            resultIntent = new Intent(AnnotationFragment.ACTION_CREATE_SUCCESS);

            // Report the billing period that contains the new annotation's start date
            List<BillingPeriod> periods = usageService.getAccountReviewPeriods();
            for (BillingPeriod currentPeriod: periods) {
                // Each period's end date is pushed to 23:59:59 of that day, so the whole last day
                // counts. A period ending 30 June at midnight then matches an annotation starting
                // 30 June at 18:00. The first matching period wins. If none matches, no
                // EXTRA_PERIOD_ID is added, which the fragment checks with containsKey.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentPeriod.getEndDate());
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);

                Date currentPeriodEndDate = calendar.getTime();
                if (currentPeriod.getStartDate()
                                 .compareTo(convertedStartTimeForStartDate) <= 0 &&
                        currentPeriodEndDate.compareTo(convertedStartTimeForStartDate) >= 0) {
                    resultIntent.putExtra(AnnotationFragment.EXTRA_PERIOD_ID, currentPeriod.getPeriodId());
                    break;
                }
            }

            int annotationIdFromResponse = annotation.getId();
            // Attaches the cached Category whose id equals the annotation's category id, stopping
            // at the first match; the annotation keeps its previous category if none matches.
            for (Category category: usageService.getCategories(property)) {
                if (category.getId() == annotation.getCategoryId()) {
                    annotation.setCategory(category);
                    break;
                }
            }
            // The fragment reads this with a default of -1 if it is absent.
            resultIntent.putExtra(AnnotationFragment.EXTRA_ANNOTATION_ID, annotationIdFromResponse);
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }
        catch (Exception exception) {
            resultIntent = new Intent(AnnotationFragment.ACTION_CREATE_FAILURE);
            // Only a RetrofitError travels as "error_extra". Other failures are logged here and
            // reach the fragment without it, so the fragment just closes its loading dialog.
            if (exception instanceof RetrofitError) {
                resultIntent.putExtra("error_extra", exception);
            }
            else {
                Log.e(LOG_TAG, "Annotation create failed", exception);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }
    }
}
