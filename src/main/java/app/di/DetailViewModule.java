/*
 * Holds one AdjustPaymentsView, set once at construction and exposed as a final field.
 */
package app.di;

public final class DetailViewModule {
  public final app.paymentoptions.adjustpayments.AdjustPaymentsView view;

  public DetailViewModule(app.paymentoptions.adjustpayments.AdjustPaymentsView view) {
    this.view = view;
  }
}
