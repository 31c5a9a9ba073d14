/*
 * Handles the two buttons of a dialog on the credentials fragment. Both buttons dismiss the dialog
 * and record a user type on the fragment's event tracker, and the negative button also opens the
 * stored url.
 */
package app.ui.register.inject;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;

import app.ui.util.Dialogs;

public class EnterCredentialsAlertListener implements Dialogs.DialogButtonListener {

  public final EnterCredentialsFragment fragment;
  public final String url;

  public EnterCredentialsAlertListener(EnterCredentialsFragment fragment, String url) {

    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public void onPositive(DialogInterface dialog) {
    dialog.dismiss();
    fragment.eventTracker.setUserType("Dismissed alert");
  }

  @Override
  public void onNegative(DialogInterface dialog) {
    dialog.dismiss();
    fragment.eventTracker.setUserType("Navigated to external website");
    // Uri.parse does not validate the url; if no installed activity handles the ACTION_VIEW
    // intent, startActivity throws ActivityNotFoundException.
    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
