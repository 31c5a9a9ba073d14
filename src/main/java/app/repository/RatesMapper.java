package app.repository;

import nz.co.alvorio.android.model.RatesData;
import nz.co.alvorio.android.services.dto.RatesDto;

import v.p.c;

public final class RatesMapper<T, R> implements c {

  public static final RatesMapper INSTANCE = new RatesMapper();

  @Override
  public final Object call(Object it) {
    // Throws ClassCastException if data is not RatesData.
    return (RatesData) ((RatesDto) it).data;
  }
}
