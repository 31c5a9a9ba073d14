/*
 * Stateless singleton Rx mapper that unwraps a CategoryDto into the category held in its data
 * field.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.CategoryDto;

import rx.functions.Func1;

public final class CategoryMapper implements Func1 {
    public static final CategoryMapper INSTANCE = new CategoryMapper();

    public final Object call(Object obj) {
        CategoryDto categoryDto = (CategoryDto) obj;
        return categoryDto.data.getCategory();
    }
}
