/*
 * Turns a known service error into a user-facing screen, choosing the screen by the error code's
 * ordinal. It works through the ErrorActivityHandler passed in as its listener. It uses that
 * handler's activity to launch screens, and its analytics tracker and generic error screen where a
 * case needs them. Codes without a case, and errors with no code, fall back to the handler's
 * generic "something wrong" screen with no cause text.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.services.exception.AlvorioKnownError;
import nz.co.alvorio.android.ui.error.ErrorCustomActivity;
import nz.co.alvorio.android.ui.error.ErrorWithActionActivity;
import nz.co.alvorio.android.ui.error.ErrorWithTryAgainActivity;

import app.ui.util.AppUtils;
import app.ui.util.Dialogs;


public final class AlvorioErrorRouter implements KnownErrorListener {

    /**
     * The constructor accepts any ErrorListener, but onKnownError casts this field to
     * ErrorActivityHandler, so any other implementation fails with a ClassCastException on the
     * first known error.
     */
    public final ErrorListener errorHandler;

    public AlvorioErrorRouter(
            final ErrorListener alvorioErrorHandlingService
    ) {
        Intrinsics.checkNotNullParameter(alvorioErrorHandlingService, "alvorioErrorHandlingService");
        this.errorHandler = alvorioErrorHandlingService;
    }

    @Override
    public void onKnownError(AlvorioKnownError knownError) {
        Intrinsics.checkNotNullParameter(knownError, "knownError");
        ErrorActivityHandler handler = (ErrorActivityHandler) this.errorHandler;
        Activity activity = handler.activity;
        AlvorioErrorCode errorCode = knownError.getErrorCode();

        if (errorCode != null) {
            // Each error code is routed to its own error screen by its ordinal
            switch (errorCode.ordinal()) {
                // Ordinals follow AlvorioErrorCode's declaration order. Adding or reordering
                // constants there changes which screen each code reaches.
                case 7:
                // Codes 7 and 24 both tag the analytics user type and then show a confirm dialog;
                // its listener wipes user data and opens credential entry.
                case 24:
                    handler.loginAnalytics.setUserType("Access remotely revoked");
                    Dialogs.showConfirmAlert(activity, R.string.error_deviceRevoked, new EnterCredentialsClickListener(handler));
                    return;
                case 11:
                    // Shows the generic screen with the cause text "Error cause:\nUnknown OAuth
                    // Application".
                    handler.onErrorWithMessage(knownError, "Unknown OAuth Application");
                    return;
                case 19:
                    // Action 1001 carries an explicit null URL; code 36 below opens the same
                    // screen with action 1002 and a URL.
                    Intent intent = new Intent(activity, ErrorWithActionActivity.class);
                    intent.putExtra("extra_action", 1001);
                    intent.putExtra("extra_url", (String) null);
                    AppUtils.finishAndLaunch(activity, intent);
                    return;
                case 22:
                    // This label goes only to the intent factory; the title the user sees is
                    // formatted with the brand name string.
                    String errorMessage = "No properties";
                    String stringNoProp = activity.getString(R.string.error_no_properties,
                            activity.getString(R.string.brand_name));

                    String stringPropertyBlurb = activity.getString(R.string.error_no_properties_blurb);
                    intent = ErrorCustomActivity.IntentFactory.createIntent(activity, errorMessage, stringNoProp, stringPropertyBlurb, true);
                    AppUtils.finishAndLaunch(activity, intent);
                    return;
                case  31:
                    intent = ErrorCustomActivity.IntentFactory.createIntent(activity, "Holding screen",activity.getString(R.string.error_holding_title), activity.getString(R.string.error_holding_message), true);
                    // Cases 31, 32 and 35 start their screen for result with request code 0, like
                    // ErrorActivityHandler does, while cases 19, 22 and 36 go through
                    // AppUtils.finishAndLaunch.
                    activity.startActivityForResult(intent, 0);
                    return;
                case 32:
                    Intrinsics.checkNotNullParameter(knownError, "error");
                    // Builds the same title, blurb and flag as ErrorActivityHandler.onFatalError,
                    // with this known error's stack trace.
                    activity.startActivityForResult(ErrorWithTryAgainActivity.createIntent(activity,
                            activity.getString(R.string.alvorio_is_currently_undergoing_improvements,
                                    activity.getString(R.string.brand_name)),
                            activity.getString(R.string.alvorio_is_currently_undergoing_improvements_blurb),
                            Log.getStackTraceString(knownError), false), 0);
                    return;
                case 35:
                    intent = ErrorCustomActivity.IntentFactory.createIntent(activity, "Tariff plan not configured properly",activity.getString(R.string.oops_something_went_wrong), activity.getString(R.string.error_tariffs_not_configured_blurb), false);
                    activity.startActivityForResult(intent, 0);
                    return;
                case 36:
                    intent = new Intent(activity, ErrorWithActionActivity.class);
                    intent.putExtra("extra_action", 1002);
                    // The error's display message is sent as the URL extra for this action screen.
                    intent.putExtra("extra_url", knownError.getDisplayMessage());
                    AppUtils.finishAndLaunch(activity, intent);
                    return;
            }
        }

        // Reached for a null code and for any ordinal without a case; the null message leaves the
        // generic screen without cause text.
        handler.onErrorWithMessage( knownError, (String)null);
    }
}
