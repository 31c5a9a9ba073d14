/*
 * Holds a PaymentOptionsListView and rejects null at construction, with the label "view" in the
 * thrown exception.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.paymentoptions.PaymentOptionsListView;

public final class ViewModule {
   public final PaymentOptionsListView view;

   public ViewModule(PaymentOptionsListView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
   }
}
