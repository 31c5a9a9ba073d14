package app.di;

import app.paymentoptions.PaymentOptionsListView;

/**
 * Wraps a PaymentOptionsListView that cannot be replaced after construction.
 */
public final class ViewModule {
   public final PaymentOptionsListView view;

   public ViewModule(PaymentOptionsListView view) {
      o.h.b.g.e(view, "view");
      this.view = view;
   }
}
