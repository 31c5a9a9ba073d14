/*
 * Holds an ErrorActivityInjector view; RevokeAccessFactory passes it to PostRevokePresenter.
 */
package app.di;

import error.injection.ErrorActivityInjector;

public final class LoginViewHolder {
  public final ErrorActivityInjector view;

  public LoginViewHolder(ErrorActivityInjector view) {
    this.view = view;
  }
}
