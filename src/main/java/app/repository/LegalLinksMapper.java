package app.repository;

import nz.co.alvorio.android.services.dto.LegalDto;

import v.p.c;

public final class LegalLinksMapper<T, R> implements c {

   public static final LegalLinksMapper INSTANCE = new LegalLinksMapper();

   @Override
   public final Object call(Object it) {
      // Returns only the links list, not the whole legal response.
      return ((LegalDto.LegalResponse) ((LegalDto) it).data).links;
   }
}
