/*
 * Records a tap on a payment plan card as an analytics user property, reaching the tracker through
 * the card view's presenter.
 */
package app.dashboard.summary.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.Objects;

import nz.co.alvorio.android.ui.dashboard.summary.Card;


public final class PaymentPlanTapListener implements View.OnClickListener {
    public final PaymentPlanCardView cardView;

    @Override
    public final void onClick(View view) {
        PaymentPlanPresenter presenter = this.cardView.getPresenter();
        Card.Type type = Card.Type.PAYMENT_PLAN;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(type, "cardType");
        // The key is fixed, and the value is PAYMENT_PLAN's readable name with " card" appended.
        presenter.analytics.setUserProperty("Card tapped on Home screen", type.getReadableName() + " card");
    }

    public PaymentPlanTapListener(PaymentPlanCardView cardView) {
        this.cardView = cardView;
    }
}
