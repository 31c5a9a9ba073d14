/*
 * Reads the account's payment methods from the "payment_methods" array inside "data" into a list
 * exposed as a public final field.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.PaymentMethod;

public class PaymentMethodsDto extends ResponseWithResult<PaymentMethodsDto.PaymentMethodResult> {
    public static class PaymentMethodResult
    {
        @SerializedName("payment_methods")
        public final List<PaymentMethod> paymentMethods;

        public PaymentMethodResult(List<PaymentMethod> paymentMethods)
        {
            this.paymentMethods = paymentMethods;
        }
    }
}
