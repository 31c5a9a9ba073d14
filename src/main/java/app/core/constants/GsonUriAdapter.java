package app.core.constants;

import android.net.Uri;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

import k.e.e.w_2;

/**
 * Converts Uri values to and from their string form; a JSON null token reads as a null Uri.
 */
public class GsonUriAdapter extends w_2 {
    @Override
    public Object a(k.e.e.b0.a jsonReader) throws IOException {
        if (jsonReader.R() == JsonToken.NULL) {
            jsonReader.D();
            return null;
        }
        return Uri.parse(jsonReader.H());
    }

    @Override
    public void b(k.e.e.b0.b jsonWriter, Object uri) throws IOException {
        jsonWriter.A(((Uri) uri).toString());
    }
}
