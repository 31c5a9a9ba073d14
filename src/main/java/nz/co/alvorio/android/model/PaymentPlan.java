/*
 * Immutable Gson-mapped payment plan: an adjustment, the next payment, an amount, a frequency and
 * an optional title.
 */
package nz.co.alvorio.android.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class PaymentPlan {
    @SerializedName("adjustment")
    private final Adjustment adjustment;
    @SerializedName("next_payment")
    private final NextPayment nextPayment;
    /**
     * A double, so amounts are binary floating point, not exact decimals.
     */
    @SerializedName("payment_amount")
    private final double paymentAmount;
    /**
     * Frequency is free text; nothing here restricts its values.
     */
    @SerializedName("payment_frequency")
    private final String paymentFrequency;
    @SerializedName("title")
    private final String title;

    /**
     * Throws if adjustment, nextPayment or paymentFrequency is null. Title may be null, and the
     * amount is not range-checked.
     */
    public PaymentPlan(Adjustment adjustment, NextPayment nextPayment, double paymentAmount, String paymentFrequency, String title) {
        Intrinsics.checkNotNullParameter(adjustment, "adjustment");
        Intrinsics.checkNotNullParameter(nextPayment, "nextPayment");
        Intrinsics.checkNotNullParameter(paymentFrequency, "paymentFrequency");
        this.adjustment = adjustment;
        this.nextPayment = nextPayment;
        this.paymentAmount = paymentAmount;
        this.paymentFrequency = paymentFrequency;
        this.title = title;
    }

    public final Adjustment getAdjustment() {
        return this.adjustment;
    }

    public final NextPayment getNextPayment() {
        return this.nextPayment;
    }

    public final double getPaymentAmount() {
        return this.paymentAmount;
    }

    public final String getPaymentFrequency() {
        return this.paymentFrequency;
    }

    /**
     * May return null.
     */
    public final String getTitle() {
        return this.title;
    }
}
