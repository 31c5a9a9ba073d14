/*
 * Reads a list of annotations from the "annotations" array inside a response's "data" object; the
 * list is reached only through its getter.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Annotation;

public class AnnotationsDto extends ResponseWithResult<AnnotationsDto.Annotations> {
    public class Annotations
    {
        @SerializedName("annotations")
        private List<Annotation> annotations;

        public List<Annotation> getAnnotations() {
            return annotations;
        }
    }
}
