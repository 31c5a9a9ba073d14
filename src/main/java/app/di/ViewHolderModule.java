/*
 * Holds the UsageCircleLegendView that DisplayRatesFactory passes into each
 * UsageCircleLegendModel.
 */
package app.di;

import app.ui.usagecircle.UsageCircleLegendView;

public class ViewHolderModule {

  public final UsageCircleLegendView viewModel;

  public ViewHolderModule(UsageCircleLegendView viewModel) {
    this.viewModel = viewModel;
  }
}
