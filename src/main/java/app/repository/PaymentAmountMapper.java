package app.repository;

import nz.co.alvorio.android.services.dto.PaymentAmountDTO;
import nz.co.alvorio.android.services.dto.UpdatedPaymentAmountResponse;

import v.p.c;

public final class PaymentAmountMapper<T, R> implements c {

  public static final PaymentAmountMapper INSTANCE = new PaymentAmountMapper();

  @Override
  public final Object call(Object it) {
    // Unwraps data as UpdatedPaymentAmountResponse. Any other payload type throws
    // ClassCastException here.
    return (UpdatedPaymentAmountResponse) ((PaymentAmountDTO) it).data;
  }
}
