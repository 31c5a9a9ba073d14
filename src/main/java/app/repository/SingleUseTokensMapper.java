/*
 * Func1 that unwraps a SingleUseTokensDto to the SingleUseTokens in its data field; any other
 * input or payload type fails the casts.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.SingleUseTokens;
import nz.co.alvorio.android.services.dto.SingleUseTokensDto;

import rx.functions.Func1;

public final class SingleUseTokensMapper<T, R> implements Func1 {

  public static final SingleUseTokensMapper INSTANCE = new SingleUseTokensMapper();

   @Override
   public final Object call(Object it) {
      return (SingleUseTokens) ((SingleUseTokensDto) it).data;
   }
}
