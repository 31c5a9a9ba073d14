/*
 * Immutable value for a payment plan card that reports Card.Type.PAYMENT_PLAN and bases equals,
 * hashCode and toString on title, amount, frequency and description, so cards with equal text
 * compare equal.
 */
package app.dashboard.summary.adapter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.ui.dashboard.summary.Card;


@TestableAnnotation
public class PaymentPlanCard implements Card {
    public final String title;
    public final String amount;
    public final String frequency;
    public final String description;

    @Override
    public Card.Type getType() {
        return Card.Type.PAYMENT_PLAN;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof PaymentPlanCard) {
            PaymentPlanCard card = (PaymentPlanCard) other;
            return Intrinsics.areEqual(this.title, card.title) && Intrinsics.areEqual(this.amount, card.amount)
                    && Intrinsics.areEqual(this.frequency, card.frequency) && Intrinsics.areEqual(this.description, card.description);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hash is ((title*31 + amount)*31 + frequency)*31 + description, with null as 0; e.g.
        // title null, amount "a", frequency "b", description "c" gives 0, then 97*31=3007, then
        // (3007+98)*31=96255, then 96255+99=96354.
        String text = this.title;
        int descriptionHash = 0;
        int hash = (text != null ? text.hashCode() : 0) * 31;
        text = this.amount;
        int partialHash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.frequency;
        hash = (partialHash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        if (text != null) {
            descriptionHash = text.hashCode();
        }

        return hash + descriptionHash;
    }

    @Override
    public String toString() {
        return "PaymentPlanCard(title=" + this.title + ", amount=" + this.amount
                + ", frequency=" + this.frequency + ", description=" + this.description + ")";
    }

    public PaymentPlanCard(String title, String amount, String frequency, String description) {
        // Title is the only field not checked and may be null; equals and hashCode both allow for
        // that.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.amount = amount;
        this.frequency = frequency;
        this.description = description;
    }
}
