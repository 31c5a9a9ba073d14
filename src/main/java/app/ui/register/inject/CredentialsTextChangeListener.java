/*
 * Submits the fragment's current email and password text to its presenter, with the hosting
 * activity, when the keyboard's done action fires; the EditText argument itself is ignored.
 */
package app.ui.register.inject;

import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

public final class CredentialsTextChangeListener implements EditText.OnDoneActionListener {

    public final EnterCredentialsFragment fragment;

    public CredentialsTextChangeListener(EnterCredentialsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onDone(EditText v) {
      final EnterCredentialsFragment temp_fragment = fragment;
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // done is pressed.
      temp_fragment.presenter.submitCredentials(temp_fragment.emailField.getString(),
          temp_fragment.passwordField.getString(),
          temp_fragment.requireActivity());
    }
  }
