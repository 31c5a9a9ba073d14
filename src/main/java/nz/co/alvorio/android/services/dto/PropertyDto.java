package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

import nz.co.alvorio.android.model.Property;

public class PropertyDto extends ResponseWithResult<PropertyDto.PropertyResult> {
    /**
     * Wraps a single Property object, stored as passed.
     */
    public static class PropertyResult
    {
        @b("property")
        public final Property property;

        public PropertyResult(Property property) {
            this.property = property;
        }
    }
}
