/*
 * Forwards a click on any view it is set on to the forgot password fragment's
 * requestPasswordReset, ignoring which view was clicked.
 */
package app.ui.register.inject;

import android.view.View;

import nz.co.alvorio.android.ui.register.ForgotPasswordFragment;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
      fragment.requestPasswordReset();
    }
  }
