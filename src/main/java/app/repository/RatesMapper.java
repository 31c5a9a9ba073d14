/*
 * Func1 that unwraps a RatesDto response to the RatesData in its data field; other types fail the
 * casts.
 */
package app.repository;

import nz.co.alvorio.android.model.RatesData;
import nz.co.alvorio.android.services.dto.RatesDto;

import rx.functions.Func1;

public final class RatesMapper<T, R> implements Func1 {

  public static final RatesMapper INSTANCE = new RatesMapper();

  @Override
  public final Object call(Object it) {
    return (RatesData) ((RatesDto) it).data;
  }
}
