/*
 * Immutable Gson-mapped details of the next scheduled payment.
 */
package nz.co.alvorio.android.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class NextPayment {
    @SerializedName("description")
    private final String description;
    /**
     * Kept as the raw date string from the reply; nothing here parses it.
     */
    @SerializedName("iso8601_payment_date")
    private final String iso8601PaymentDate;
    /**
     * A boxed Integer, so an absent id can be null.
     */
    @SerializedName("payment_method_id")
    private final Integer paymentMethodId;

    /**
     * Throws if description or the date string is null. The payment method id may be null.
     */
    public NextPayment(String description, String iso8601PaymentDate, Integer paymentMethodId) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(iso8601PaymentDate, "iso8601PaymentDate");
        this.description = description;
        this.iso8601PaymentDate = iso8601PaymentDate;
        this.paymentMethodId = paymentMethodId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIso8601PaymentDate() {
        return this.iso8601PaymentDate;
    }

    public final Integer getPaymentMethodId() {
        return this.paymentMethodId;
    }
}
