/*
 * Wraps one ErrorView in a final field fixed at construction.
 */
package app.di;

import app.ui.contract.ErrorView;

public class TariffDataHolder {

  public final ErrorView tariffData;

  public TariffDataHolder(ErrorView tariffData) {
    this.tariffData = tariffData;
  }
}
