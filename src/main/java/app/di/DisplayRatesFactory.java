/*
 * Builds a UsageCircleLegendModel on each get() call from the UsageCircleLegendView held by a
 * ViewHolderModule and the ColourSchemeFactory its provider returns.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.ui.colour.ColourSchemeFactory;
import app.ui.usagecircle.UsageCircleLegendModel;

public final class DisplayRatesFactory implements Factory {

  public final ViewHolderModule viewHolderModule;

  public final Provider<ColourSchemeFactory> colourSchemeProvider;

  public DisplayRatesFactory(
      ViewHolderModule viewHolderModule1,
      Provider<ColourSchemeFactory> colourSchemeProvider1) {
    this.viewHolderModule = viewHolderModule1;
    this.colourSchemeProvider = colourSchemeProvider1;
  }

  @Override
  public Object get() {
    ViewHolderModule viewHolderModule = this.viewHolderModule;
    ColourSchemeFactory colourScheme = colourSchemeProvider.get();
    // The view comes from the module's final viewModel field, so every model built by one factory
    // is tied to the same view.
    return new UsageCircleLegendModel(viewHolderModule.viewModel, colourScheme);
  }
}
