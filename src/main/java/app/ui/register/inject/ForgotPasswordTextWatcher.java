package app.ui.register.inject;

import android.text.Editable;

import app.presenter2.VoucherPresenter;
import app.ui.product.item.SimpleTextWatcher;
import nz.co.alvorio.android.ui.register.ForgotPasswordFragment;

/**
 * Checks the forgot-password email again on every edit, and keeps the send button enabled only
 * while the presenter accepts the input.
 */
public class ForgotPasswordTextWatcher extends SimpleTextWatcher {

  public final ForgotPasswordFragment fragment;

  public ForgotPasswordTextWatcher(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // This is read on every change, so it fails if the fragment's presenter has not been injected
    // yet.
    VoucherPresenter presenter = fragment.presenter;
    // The field text is converted to a String each time, so validation always sees the current
    // contents.
    String email = fragment.emailField.getText().toString();
    // The presenter's view is the fragment; its submit button follows the input's validity.
    ((ForgotPasswordFragment) presenter.fragment).sendButton.setEnabled(presenter.isValidInput(email));
  }
}
