// Stand-in for Urban Airship's JsonValue: a wrapped JSON value whose text is its JSON form.
package com.urbanairship.json;

import org.json.JSONObject;

public class JsonValue {
    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    public static JsonValue wrap(Object value) {
        return new JsonValue(value);
    }

    @Override
    public String toString() {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value);
        return value.toString();
    }
}
