/*
 * Wraps one PropertySelectorView in a final field set at construction.
 */
package app.di;

import app.meter.propertyselector.injection.PropertySelectorView;

public class ViewModelConfigHolder {

  public final PropertySelectorView viewModelConfig;

  public ViewModelConfigHolder(PropertySelectorView viewModelConfig) {
    this.viewModelConfig = viewModelConfig;
  }
}
