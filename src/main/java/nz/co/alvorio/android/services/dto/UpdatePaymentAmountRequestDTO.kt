/*
 * Gson request body carrying the new amount as current_payment_amount.
 */
package nz.co.alvorio.android.services.dto

import com.google.gson.annotations.SerializedName

data class UpdatePaymentAmountRequestDTO (
    @SerializedName("current_payment_amount")
    val currentPaymentAmount: Double
)
