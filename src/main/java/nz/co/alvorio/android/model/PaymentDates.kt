/*
 * Holds the next payment date and the dates available for payment, bound by Gson to their JSON
 * keys.
 */
package nz.co.alvorio.android.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentDates(
        @field:SerializedName("iso8601_next_payment_date")
        val nextPaymentDate: Date,

        @field:SerializedName("iso8601_available_dates")
        val availableDates: List<Date>
)
