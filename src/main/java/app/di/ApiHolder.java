/*
 * Holds a ReceiptTag fixed at construction; CartPresenterFactory reads it as module.api.
 */
package app.di;

import app.ui.contract.ReceiptTag;

public class ApiHolder {
  public final ReceiptTag api;

  public ApiHolder(ReceiptTag api) {
    this.api = api;
  }
}
