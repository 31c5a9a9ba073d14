/*
 * Gson TypeAdapter that maps Uri values to and from JSON strings. read turns a JSON null into null
 * and otherwise parses the next string with Uri.parse. write emits a JSON null for null and
 * otherwise casts to Uri and writes its toString().
 */
package app.core.constants;

import android.net.Uri;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class GsonUriAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return Uri.parse(jsonReader.nextString());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object uri) throws IOException {
        if (uri == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.value(((Uri) uri).toString());
    }
}
