/*
 * Handles a click on a payment plan card's account number by reaching through the card view's
 * presenter to its view and asking it to open adjust-payment for the stored account number.
 */
package app.dashboard.summary.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.Objects;


public final class AccountNumberClickListener implements View.OnClickListener {
    public final PaymentPlanCardView cardView;
    public final String accountNumber;

    @Override
    public final void onClick(View view) {
        PaymentPlanPresenter presenter = this.cardView.getPresenter();
        String accountNumber = this.accountNumber;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // Both checks above throw before this call, so a null presenter or account number fails at
        // click time rather than when the listener is built.
        presenter.view.openAdjustPaymentFor(accountNumber);
    }

    public AccountNumberClickListener(PaymentPlanCardView cardView, String accountNumber) {
        this.cardView = cardView;
        this.accountNumber = accountNumber;
    }
}
