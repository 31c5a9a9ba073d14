/*
 * Func1 that unwraps a CategoryDto create response to the single category it carries; other input
 * types fail the cast.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.CategoryDto;

import rx.functions.Func1;

public final class CategoryMapper<T, R> implements Func1 {

  public static final CategoryMapper INSTANCE = new CategoryMapper();

  @Override
  public final Object call(Object it) {
    return ((CategoryDto.CreateCategory) ((CategoryDto) it).data).getCategory();
  }
}
