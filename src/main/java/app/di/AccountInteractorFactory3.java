/*
 * Holds a non-null MakePaymentView, since the constructor rejects null. AccountInteractorProvider
 * only null-checks this holder and never reads the view.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import q.a.a.a.v.m0.makepayment.MakePaymentView;

public final class AccountInteractorFactory3 {
    public final MakePaymentView view;

    public AccountInteractorFactory3(MakePaymentView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
