/*
 * Reads one property from the "property" object inside a response's "data" and exposes it as a
 * public final field.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Property;

public class PropertyDto extends ResponseWithResult<PropertyDto.PropertyResult> {
    public static class PropertyResult
    {
        @SerializedName("property")
        public final Property property;

        public PropertyResult(Property property) {
            this.property = property;
        }
    }
}
