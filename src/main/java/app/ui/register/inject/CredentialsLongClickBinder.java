/*
 * Hooks the credentials screen's email field up to a CredentialsLongClickListener on long press.
 * Both the email and password fields are looked up in the given view, and they are passed to the
 * listener with the context and the presenter.
 */
package app.ui.register.inject;

import android.content.Context;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.overrides.EditText;

import app.presenter2.EnterCredentialsPresenter;

/**
 * Binds the test login long click to the email field of the credentials screen.
 */
public class CredentialsLongClickBinder implements ViewBinder {
  @Override
  public void bind(View dataBinder, EnterCredentialsPresenter dataSource, Context consumer) {
    // Both ids are resolved inside dataBinder, so dataBinder must be the inflated credentials
    // layout; if it is not, emailField is null and setting the listener throws.
    final EditText emailField = dataBinder
        .findViewById(R.id.enterCredentialsFragment_email);
    final EditText passwordField = dataBinder
        .findViewById(R.id.enterCredentialsFragment_password);
    emailField.setOnLongClickListener(
        new CredentialsLongClickListener(emailField, consumer, passwordField, dataSource));
  }
}
