/*
 * Sends crash reports through the static RaygunClient. initialize sets up the client, turns on
 * automatic crash reporting and attaches a tag from string resources. After that, messages become
 * the Raygun user and exceptions are sent one by one.
 */
package app.crash.reporting;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.crashreporting.CrashReporter;

import au.com.koganenergy.android.app.R;

import com.raygun.raygun4android.RaygunClient;

import java.util.List;

import kotlin.collections.CollectionsKt;


public final class RaygunReporter implements CrashReporter {

    @Override
    public void initialize(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        RaygunClient.init(application);
        RaygunClient.enableCrashReporting();

        String tag = application.getString(R.string.raygun_tag);
        // setTags takes a list, so the single tag is wrapped in one.
        List<String> tags = CollectionsKt.listOf(tag);
        RaygunClient.setTags(tags);
    }

    @Override
    public void logMessage(String message) {
        if(message != null) {
            RaygunClient.setUser(message);
        }
    }

    @Override
    public void recordException(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        RaygunClient.send(throwable);
    }
}
