/*
 * Unwraps the payment dates from a payment dates DTO by casting its payload; a payload of any
 * other type throws ClassCastException in the map step.
 */
package app.repository;

import nz.co.alvorio.android.model.PaymentDates;
import nz.co.alvorio.android.services.dto.PaymentDatesDTO;

import rx.functions.Func1;

public final class PaymentDatesMapper<T, R> implements Func1<PaymentDatesDTO, PaymentDates> {
    public static final PaymentDatesMapper INSTANCE = new PaymentDatesMapper();

    public PaymentDatesMapper() {
    }

    @Override
    public final PaymentDates call(PaymentDatesDTO paymentDatesDTO) {
        return (PaymentDates) paymentDatesDTO.data;
    }
}
