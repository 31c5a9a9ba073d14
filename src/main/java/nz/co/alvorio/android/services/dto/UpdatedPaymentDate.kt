/*
 * Holds the next payment date Gson reads from next_payment_date.
 */
package nz.co.alvorio.android.services.dto

import java.util.Date

import com.google.gson.annotations.SerializedName

data class UpdatedPaymentDate(@SerializedName("next_payment_date") val nextPaymentDate: Date)
