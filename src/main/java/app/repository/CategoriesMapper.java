/*
 * Func1 that unwraps a CategoriesDto response to the category list in its data payload; any other
 * input type fails the cast.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.CategoriesDto;

import rx.functions.Func1;

public final class CategoriesMapper<T, R> implements Func1 {

  public static final CategoriesMapper INSTANCE = new CategoriesMapper();

  @Override
  public final Object call(Object it) {
    return ((CategoriesDto.AnnotationCategory) ((CategoriesDto) it).data).getCategories();
  }
}
