/*
 * Gson-parsed response that holds only the server's message text.
 */
package nz.co.alvorio.android.services.dto

import com.google.gson.annotations.SerializedName

data class UpdatedPaymentAmountResponse(
    @SerializedName("message")
    val message: String
)
