/*
 * Func1 that unwraps a LegalDto response to the links list of its legal payload; other input types
 * fail the cast.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.LegalDto;

import rx.functions.Func1;

public final class LegalLinksMapper<T, R> implements Func1 {

   public static final LegalLinksMapper INSTANCE = new LegalLinksMapper();

   @Override
   public final Object call(Object it) {
      return ((LegalDto.LegalResponse) ((LegalDto) it).data).links;
   }
}
