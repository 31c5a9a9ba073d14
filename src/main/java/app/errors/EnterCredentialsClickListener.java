/*
 * Confirm-button handler for the device-revoked dialog: it clears the application's stored user
 * data, then passes the handler's activity and an EnterCredentialsActivity intent to
 * AppUtils.finishAndLaunch.
 */
package app.errors;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import nz.co.alvorio.android.ui.register.EnterCredentialsActivity;

import app.ui.util.AppUtils;

public final class EnterCredentialsClickListener implements DialogInterface.OnClickListener {

    public final ErrorActivityHandler handler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // User data is cleared before the credentials screen is launched; which button was pressed
        // is ignored.
        handler.application.clearUserData();
        Activity activity = handler.activity;
        Intent intent = new Intent(activity, EnterCredentialsActivity.class);
        AppUtils.finishAndLaunch(activity, intent);
    }

    public EnterCredentialsClickListener(ErrorActivityHandler handler) {
        this.handler = handler;
    }

}
