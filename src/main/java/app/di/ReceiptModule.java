/*
 * Holds a ChangePaymentDateView from construction in a mutable public field.
 */
package app.di;

import app.changepayment.ChangePaymentDateView;

public class ReceiptModule {
   public ChangePaymentDateView view;

   public ReceiptModule(ChangePaymentDateView view) {
      this.view = view;
   }
}
