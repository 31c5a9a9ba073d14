/*
 * Gson request body for a top-up, sending amountOwing under the key amount.
 */
package nz.co.alvorio.android.services.dto

import com.google.gson.annotations.SerializedName
import nz.co.alvorio.android.model.TestableAnnotation

@TestableAnnotation
data class TopUpPaymentDTO(
    @SerializedName("payment_method_id")
    val paymentMethodId: Int,

    @SerializedName("payment_method_type")
    val paymentMethodType: String?,

    @SerializedName("amount")
    val amountOwing: Double
) {
    /**
     * Declared outside the constructor, so it is always true and is left out of equals and copy.
     */
    @SerializedName("settle_debit")
    val settleDebit: Boolean = true
}
