/*
 * Holds an ActionView and a token string; ProductRepositoryFactory passes both into
 * SingleUseTokenPresenter.
 */
package app.di;

import app.ui.contract.ActionView;

public class CheckoutHolder {
  public final ActionView request;
  public final String token;

  public CheckoutHolder(ActionView request, String token) {
    this.request = request;
    this.token = token;
  }
}
