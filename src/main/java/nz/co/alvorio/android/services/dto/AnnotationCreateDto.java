/*
 * Reads the annotation returned by a create call: the "data" object carries it under "annotation",
 * and it is exposed read-only through getCreatedAnnotation().
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Annotation;

public class AnnotationCreateDto extends ResponseWithResult<AnnotationCreateDto.AnnotationCreate>{
    public class AnnotationCreate{
        @SerializedName("annotation")
        private Annotation createdAnnotation;

        public Annotation getCreatedAnnotation() {
            return createdAnnotation;
        }
    }
}
