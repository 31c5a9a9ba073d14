/*
 * Gson request body whose date text follows the Gson instance's Date format.
 */
package nz.co.alvorio.android.services.dto

import java.util.Date
import com.google.gson.annotations.SerializedName

data class UpdatePaymentDateRequestDTO(
    @SerializedName("next_payment_date")
    val nextPaymentDate: Date
)
