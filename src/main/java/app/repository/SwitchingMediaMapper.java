/*
 * Func1 that unwraps a SwitchingMediaDto response to its data list, unchanged; other input types
 * fail the cast.
 */
package app.repository;

import java.util.List;

import nz.co.alvorio.android.services.dto.SwitchingMediaDto;

import rx.functions.Func1;

public final class SwitchingMediaMapper<T, R> implements Func1 {

  public static final SwitchingMediaMapper INSTANCE = new SwitchingMediaMapper();

  @Override
  public final Object call(Object it) {
    return (List) ((SwitchingMediaDto) it).data;
  }
}
