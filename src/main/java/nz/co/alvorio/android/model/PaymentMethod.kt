package nz.co.alvorio.android.model

import android.os.Parcelable
import k.e.e.y.b
import kotlinx.android.parcel.Parcelize

@TestableAnnotation
@Parcelize
data class PaymentMethod(
        @field:b("id")
        val id: Int,
        @field:b("type")
        val paymentMethodType: String?,
        @field:b("name")
        val accountName: String,
        @field:b("number")
        val accountNumber: String?,
        @field:b("default")
        var isPreferred: Boolean,
        @field:b("surcharge")
        val surcharge: Surcharge?,
        @field:b("reference_number")
        val referenceNumber: String?,
        @field:b("compliance_information")
        val complianceInformation: ComplianceInformation?
) : Parcelable {

    override fun hashCode() = id

    val label: String
        get() = when (paymentMethodType) {
            "credit_card" -> "Credit card"
            "direct_debit" -> "Direct debit"
            "online_banking" -> "Online banking"
            "bpay" -> "BPAY"
            // A null type gives an empty label, while toString reports "unknown payment method".
            null -> ""
            else -> "unknown payment method"
        }

    /**
     * Equality uses id alone, matching hashCode, so a copy with a changed isPreferred still
     * compares equal.
     */
    override fun equals(other: Any?): Boolean = if (other is PaymentMethod)
        other.id == this.id
    else
        super.equals(other)

    override fun toString() = paymentMethodType ?: "unknown payment method"

    /**
     * Direct debit never needs compliance info, whatever complianceInformation holds.
     */
    fun requiresComplianceInfo() =
            paymentMethodType != "direct_debit" &&
                    complianceInformation != null

    /**
     * False whenever requiresComplianceInfo() is false, so direct debit never needs acceptance.
     */
    fun requiresComplianceAcceptance(): Boolean {
        if (requiresComplianceInfo() && complianceInformation != null) {
            return complianceInformation!!.requiresAcceptance
        }
        return false
    }

    /**
     * Only online banking and BPAY count. A null type is never pay-later.
     */
    fun isPayLaterType(): Boolean = PAY_LATER_PAYMENT_TYPES.any { paymentMethodType == it }

    companion object {
        private val PAY_LATER_PAYMENT_TYPES = arrayOf("online_banking", "bpay")
    }
}
