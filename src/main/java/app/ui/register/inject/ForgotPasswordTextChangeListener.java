/*
 * Forwards the keyboard done action to the forgot password fragment's requestPasswordReset. A
 * button click and the done key therefore take the same reset path.
 */
package app.ui.register.inject;

import nz.co.alvorio.android.ui.register.ForgotPasswordFragment;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

public final class ForgotPasswordTextChangeListener implements EditText.OnDoneActionListener {

    public final ForgotPasswordFragment fragment;

    public ForgotPasswordTextChangeListener(ForgotPasswordFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onDone(EditText v) {
      fragment.requestPasswordReset();
    }
  }
