/*
 * Func1 that unwraps a DevicesDto response to its data list of devices, unchanged; other input
 * types fail the cast.
 */
package app.repository;

import java.util.List;

import nz.co.alvorio.android.services.dto.DevicesDto;

import rx.functions.Func1;

public final class DevicesMapper<T, R> implements Func1 {

   public static final DevicesMapper INSTANCE = new DevicesMapper();

   @Override
   public final Object call(Object it) {
      return (List) ((DevicesDto) it).data;
   }
}
