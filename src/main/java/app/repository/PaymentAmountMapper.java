/*
 * Func1 that unwraps a PaymentAmountDTO to the UpdatedPaymentAmountResponse in its data field; a
 * different input or payload type fails the casts.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.PaymentAmountDTO;
import nz.co.alvorio.android.services.dto.UpdatedPaymentAmountResponse;

import rx.functions.Func1;

public final class PaymentAmountMapper<T, R> implements Func1 {

  public static final PaymentAmountMapper INSTANCE = new PaymentAmountMapper();

  @Override
  public final Object call(Object it) {
    return (UpdatedPaymentAmountResponse) ((PaymentAmountDTO) it).data;
  }
}
