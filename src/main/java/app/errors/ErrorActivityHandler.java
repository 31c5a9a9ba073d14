/*
 * Shows one error screen per kind of service error, each an ErrorWithTryAgainActivity started for
 * result with request code 0 from the held activity. Each screen gets a title, an optional blurb,
 * the error's stack trace and a flag. Only onErrorWithMessage, and so onError, sets that flag to
 * true. The handler registers itself with the application's API component on construction.
 * AlvorioErrorRouter reuses its activity, analytics tracker and generic screen.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.util.Log;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.error.ErrorWithTryAgainActivity;

import app.analytics.AnalyticsTracker;

import app.util.text.Values;


public final class ErrorActivityHandler implements ErrorHandler, ErrorListener {

    public final Activity activity;

    public final AlvorioApplication application;

    /**
     * This field is non-final and the constructor does not set it. AlvorioErrorRouter reads it
     * to track logouts.
     */
    public AnalyticsTracker loginAnalytics;


    @Override
    public void onUnknownError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // ErrorDispatcher routes network errors here unless their cause is a handshake failure
        // that names both the current and expiration time.
        activity.startActivityForResult(ErrorWithTryAgainActivity.createIntent(
                activity,
                activity.getString(R.string.error_request_timed_out),
                activity.getString(R.string.error_request_timed_out_blurb),
                Log.getStackTraceString(error),
                false),
                0
        );
    }

    @Override
    public void onRetryableError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter( error, "error");
        // ErrorDispatcher sends here only SSL handshake failures whose message holds both time
        // phrases.
        activity.startActivityForResult(
                ErrorWithTryAgainActivity.createIntent(activity, activity.getString(R.string.error_device_date_is_wrong),
                        activity.getString(R.string.error_device_date_is_wrong_blurb, activity.getString(R.string.brand_name)),
                        Log.getStackTraceString(error), false),
                0
        );
    }

    @Override
    public  void onErrorWithMessage(AbstractServiceError error, String string) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A null message gives a null blurb; otherwise the text is prefixed, e.g. "HTTP 500: x"
        // becomes "Error cause:\nHTTP 500: x".
        String str = (string != null) ? Values.str_add_str("Error cause:\n", string) : null;
        activity.startActivityForResult(
                ErrorWithTryAgainActivity.createIntent(activity, activity.getString(R.string.error_something_wrong),
                        str, Log.getStackTraceString(error), true),
                0
        );
    }

    @Override
    public void onError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error's own message may be null, which gives the generic screen a null blurb.
        onErrorWithMessage(error, error.getMessage());
    }

    @Override
    public void onFatalError(AbstractServiceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        activity.startActivityForResult(ErrorWithTryAgainActivity.createIntent(activity,
                activity.getString(R.string.alvorio_is_currently_undergoing_improvements,
                        activity.getString(R.string.brand_name)),
                activity.getString(R.string.alvorio_is_currently_undergoing_improvements_blurb),
                Log.getStackTraceString(error), false),
                0);
    }


    public ErrorActivityHandler(
            final Activity activity,
            final AlvorioApplication application
    )  {
        Intrinsics.checkNotNullParameter( activity, "activity");
        Intrinsics.checkNotNullParameter( application, "application");
        this.activity = activity;
        this.application = application;
        // Runs last, so activity and application are already set when this object is handed to the
        // component.
        application.apiComponent.injectErrorHandler(this);
    }

}
