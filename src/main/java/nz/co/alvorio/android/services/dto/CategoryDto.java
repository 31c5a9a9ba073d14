/*
 * Reads the single annotation category that a create call returns, found under
 * "annotation_category" in the response's "data" object.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Category;

public class CategoryDto extends ResponseWithResult<CategoryDto.CreateCategory> {
    public class CreateCategory{
        @SerializedName("annotation_category")
        private Category category;

        public Category getCategory() {
            return category;
        }
    }
}
