/*
 * Wraps the ReceiptTag held in ApiHolder in a new PresenterHolder on each get() call.
 */
package app.di;

import dagger.internal.Factory;
import app.presenter2.PresenterHolder;

public final class CartPresenterFactory implements Factory {
  public final ApiHolder module;

  public CartPresenterFactory(ApiHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new PresenterHolder(module.api);
  }
}
