package app.core.constants;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

import app.analytics.AppUtilsKt;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * GSON adapter for {@link Date} values.
 * Serializes and deserializes Date values
 */
public class GsonDateAdapter implements JsonSerializer, JsonDeserializer {


    /**
     * Deserializes a date, trying the formats 'EEE MMM d HH:mm:ss Z yyyy', 'yyyy-MM-dd HH:mm:ss',
     * 'yyyy-MM-dd'T'HH:mm:ss'Z'' and 'yyyy-MM-dd' in turn.
     *
     * @param json    the JSON element
     * @param type    the json type
     * @param context the json context
     * @return the parsed date, or null for an empty value
     * @throws JsonParseException if none of the formats matches
     */
    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        String date = json.getAsString();
        Date parsed = null;
        // Null or empty input gives null without parsing. Whitespace-only input also gives null,
        // because parseWithFormat returns null for blank strings.
        if (AppUtilsKt.isNotNullOrEmpty(date)) {
            try {
                // Order matters. parse accepts trailing text, so "yyyy-MM-dd" must come last;
                // tried earlier, it would drop the time from full timestamps.
                parsed = DateUtils2.parseWithFormat(DateUtils2.createFormat("EEE MMM d HH:mm:ss Z yyyy"),
                        date);
            } catch (ParseException e) {
                try {
                    parsed = DateUtils2.parseDateTime(date);
                } catch (ParseException e1) {
                    try {
                        // The quoted 'Z' is a literal, so the time is read in the default zone,
                        // not as UTC.
                        parsed = DateUtils2.parseWithFormat(DateUtils2.createUsFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), date);
                    } catch (ParseException ex) {
                        try {
                            parsed = DateUtils2.parseWithFormat(DateUtils2.createUsFormat("yyyy-MM-dd"), date);
                        } catch (ParseException ex1) {
                            // Only the last format's error is wrapped; the earlier failures are
                            // discarded.
                            throw new JsonParseException(ex1);
                        }
                    }
                }
            }
        }
        return parsed;
    }

    /**
     * Performs JSON serialisation.  Assumes input as a Date
     *
     * @param date    the date
     * @param type    the Java type
     * @param context the serialization context
     * @return the date formatted as 'yyyy-MM-dd HH:mm:ss'
     */
    @Override
    public JsonElement serialize(Object date, Type type, JsonSerializationContext context) {
        // Writes "yyyy-MM-dd HH:mm:ss" in the default zone, which the second parse attempt reads
        // back.
        JsonPrimitive result = new JsonPrimitive(DateUtils2.
                formatDateTime((Date) date));
        return result;
    }
}
