package app.ui.register.inject;

import android.content.Context;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.overrides.EditText;

import app.presenter2.EnterCredentialsPresenter;

/**
   * A long click listener that turns the typed email into a test account address,
   * fills in the test password and submits the credentials.
   * <p>
   * Nothing happens if the email field is empty or already ends with the test domain.
   * </p>
   */
  public final class CredentialsLongClickListener implements View.OnLongClickListener {

    public final EditText emailField;
    public final Context context;
    public final EditText passwordField;
    public final EnterCredentialsPresenter presenter;

    public CredentialsLongClickListener(EditText emailField, Context context,
        EditText passwordField, EnterCredentialsPresenter presenter) {
      this.emailField = emailField;
      this.context = context;
      this.passwordField = passwordField;
      this.presenter = presenter;
    }

    @Override
    public final boolean onLongClick(View v) {
      final EditText temp_emailField = emailField;
      final Context temp_context = context;
      final EditText temp_passwordField = passwordField;
      final EnterCredentialsPresenter temp_presenter = presenter;
      // Returning true at the end consumes the long click even when this check skips everything.
      if (temp_emailField.length() > 0 && !temp_emailField.getString()
          .endsWith("sandbox.example")) {

        // Examples: "jo" becomes "user_jo@" plus the test domain, and "jo@" gets only the domain
        // added, so it never ends up with two @ signs. A leading "user_" is kept and not doubled.
        String email = temp_emailField.getString();
        if (!email.startsWith("user_")) {
          email = "user_" + email;
        }
        if (!temp_emailField.getString().endsWith("@")) {
          email = email + "@" + "sandbox.example";
        } else {
          email = email + "" + "sandbox.example";
        }
        // The same password is put in the field and submitted, so what is shown matches what is
        // sent.
        final String password = temp_context.getString(R.string.test_password);

        temp_emailField.setText(email);
        temp_passwordField.setText("");
        temp_passwordField.setText(password);

        temp_presenter.submitCredentials(email, password, temp_context);
      }

      return true;
    }
  }
