/*
 * Holds a ThemeTag in a non-final field that can be reassigned after construction.
 */
package app.di;

import app.ui.contract.ThemeTag;

public class ProviderDataHolder {

  public ThemeTag providerData;

  public ProviderDataHolder(ThemeTag providerData) {
    this.providerData = providerData;
  }
}
