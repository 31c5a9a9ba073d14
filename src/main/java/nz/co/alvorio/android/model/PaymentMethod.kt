/*
 * Models a saved payment method that Gson binds from JSON and Android passes between components as
 * a Parcelable. Identity rests on id alone: equals and hashCode ignore every other field, so two
 * copies with different details count as the same method in sets and maps. The type string decides
 * the display label, whether compliance information applies and whether the method counts as
 * pay-later.
 */
package nz.co.alvorio.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@TestableAnnotation
data class PaymentMethod(
        @field:SerializedName("id")
        val id: Int,
        @field:SerializedName("type")
        val paymentMethodType: String?,
        @field:SerializedName("name")
        val accountName: String,
        @field:SerializedName("number")
        val accountNumber: String?,
        @field:SerializedName("default")
        var isPreferred: Boolean,
        @field:SerializedName("surcharge")
        val surcharge: Surcharge?,
        @field:SerializedName("reference_number")
        val referenceNumber: String?,
        @field:SerializedName("compliance_information")
        val complianceInformation: ComplianceInformation?
) : Parcelable {

    override fun hashCode() = id

    val label: String
        get() = when (paymentMethodType) {
            "credit_card" -> "Credit card"
            "direct_debit" -> "Direct debit"
            "online_banking" -> "Online banking"
            "bpay" -> "BPAY"
            null -> ""
            else -> "unknown payment method"
        }

    /**
     * When other is not a PaymentMethod this falls back to Any.equals, which compares instances.
     */
    override fun equals(other: Any?): Boolean = if (other is PaymentMethod)
        other.id == this.id
    else
        super.equals(other)

    override fun toString() = paymentMethodType ?: "unknown payment method"

    /**
     * Direct debit never needs compliance information; every other type, null included, needs it
     * only when complianceInformation is present.
     */
    fun requiresComplianceInfo() =
            paymentMethodType != "direct_debit" &&
                    complianceInformation != null

    /**
     * Returns the flag from complianceInformation only when requiresComplianceInfo holds, and
     * false otherwise.
     */
    fun requiresComplianceAcceptance(): Boolean {
        if (requiresComplianceInfo() && complianceInformation != null) {
            return complianceInformation!!.requiresAcceptance
        }
        return false
    }

    /**
     * Only online_banking and bpay count as pay-later.
     */
    fun isPayLaterType(): Boolean = PAY_LATER_PAYMENT_TYPES.any { paymentMethodType == it }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel field for field, or values
     * land in the wrong fields; isPreferred goes in as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(paymentMethodType)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        parcel.writeInt(if (isPreferred) 1 else 0)
        parcel.writeParcelable(surcharge, flags)
        parcel.writeString(referenceNumber)
        parcel.writeSerializable(complianceInformation)
    }

    companion object {
        private val PAY_LATER_PAYMENT_TYPES = arrayOf("online_banking", "bpay")

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethod> {
            // A null account name read back throws on the non-null assertion, and any nonzero int
            // reads back as preferred.
            override fun createFromParcel(parcel: Parcel) = PaymentMethod(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readParcelable(Surcharge::class.java.classLoader),
                    parcel.readString(),
                    parcel.readSerializable() as ComplianceInformation?)

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethod>(size)
        }
    }
}
