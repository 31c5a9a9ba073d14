/*
 * Stateless singleton Rx mapper that casts a PaymentMethodsDto's data to a PaymentMethodResult and
 * returns its list of payment methods.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.PaymentMethodsDto;

import rx.functions.Func1;

public final class PaymentMethodsMapper implements Func1 {
    public static final PaymentMethodsMapper INSTANCE = new PaymentMethodsMapper();

    public final Object call(Object obj) {
        // Data of any other type throws ClassCastException.
        return ((PaymentMethodsDto.PaymentMethodResult) ((PaymentMethodsDto) obj).data).paymentMethods;
    }
}
