/*
 * Holds a TransferView; ReceiptFactory null-checks this holder but never reads service.
 */
package app.di;

import app.ui.contract.TransferView;

public class ServiceHolder2 {
   public final TransferView service;

   public ServiceHolder2(TransferView service) {
      this.service = service;
   }
}
