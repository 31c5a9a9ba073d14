/*
 * Deletes one annotation on the server and keeps the locally cached usage data in step.
 * onHandleIntent reads the annotation id and calls deleteAnnotation for the selected property;
 * only status 204 counts as success. On success the annotation is removed from the selected
 * property's cached daily usages before the success broadcast goes out. Any other status, or a
 * RetrofitError, sends the failure broadcast with no error details. onCreate must inject the
 * service fields first.
 */
package nz.co.alvorio.android.ui.dailyusage.annotations;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Iterator;
import java.util.List;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Annotation;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.services.CustomerService;

import app.core.state.ApplicationState;

import retrofit.RetrofitError;

public class AnnotationDeleteService
        extends IntentService
{
    public static final String LOG_TAG = AnnotationDeleteService.class.getSimpleName();
    public CustomerService customerService;
    public ApplicationState usageService;

    public AnnotationDeleteService()
    {
        super(AnnotationDeleteService.class.getSimpleName());
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        ((AlvorioApplication)getApplicationContext()).apiComponent.injectAnnotationDelete(this);
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        try {
            Bundle extras = intent.getExtras();
            // A missing id extra reads as 0.
            int annotationID = extras.getInt(AnnotationFragment.EXTRA_ANNOTATION_ID);

            Intent resultIntent;
            int accountPropertyId = usageService.getSelectedPropertyConsumerId();

            // 204 No Content is the only accepted result; a 200 would still be reported as
            // failure.
            if (customerService.deleteAnnotation(accountPropertyId, annotationID).getStatus() == 204) {
                // Success
                resultIntent = new Intent(AnnotationFragment.ACTION_DELETE_SUCCESS);

                // Drop the deleted annotation from the locally cached daily usages
                List<DailyUsage> localDailyUsages = usageService.getSelectedProperty()
                                                                .getDailyUsages();
                // When no daily usages are cached, only the server copy is deleted.
                if (localDailyUsages != null) {
                    // The labelled break ends both loops after the first removal. If the same id
                    // occurred in several days, later copies would stay cached.
                    dailyUsageLoop:
                    for (DailyUsage dailyUsage : localDailyUsages) {
                        Iterator<Annotation> iterator = dailyUsage.getAnnotations().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getId() == annotationID) {
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException during the walk.
                                iterator.remove();
                                break dailyUsageLoop;
                            }
                        }
                    }
                }
            }
            else {
                resultIntent = new Intent(AnnotationFragment.ACTION_DELETE_FAILURE);
            }

            LocalBroadcastManager.getInstance(AnnotationDeleteService.this).sendBroadcast(resultIntent);
        }
        catch (RetrofitError exception) {
            // No "error_extra" is attached, unlike the create service, so a receiver gets only the
            // failure action.
            Intent resultIntent = new Intent(AnnotationFragment.ACTION_DELETE_FAILURE);
            LocalBroadcastManager.getInstance(AnnotationDeleteService.this).sendBroadcast(resultIntent);
        }
    }
}
