/*
 * Reads annotation categories from the "annotation_categories" array in a response's "data" object
 * and hands them out through getCategories().
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Category;

public class CategoriesDto extends ResponseWithResult<CategoriesDto.AnnotationCategory> {
    public class AnnotationCategory{
        @SerializedName("annotation_categories")
        private List<Category> categories;

        public List<Category> getCategories() {
            return categories;
        }
    }
}
