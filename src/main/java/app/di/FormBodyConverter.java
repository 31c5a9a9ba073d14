/*
 * Retrofit converter that keeps the inherited Gson parsing for responses but sends request bodies
 * as form-encoded text: toBody serializes the object to JSON, runs JsonToFormEncoder over it and
 * wraps the result in a FormTypedOutput.
 */
package app.di;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.Objects;

import nz.co.alvorio.android.services.FormTypedOutput;
import nz.co.alvorio.android.services.JsonToFormEncoder;

import retrofit.converter.GsonConverter;
import retrofit.mime.TypedOutput;

public class FormBodyConverter extends GsonConverter {
    public final LogTag tag;
    public final Gson gson;

    /**
     * The first Gson goes to the parent GsonConverter, which parses responses; the second is kept
     * in the gson field and used only by toBody.
     */
    public FormBodyConverter(LogTag gsonModule, Gson gson, Gson gson1) {
        super(gson);
        tag = gsonModule;
        this.gson = gson1;
    }

    @Override
    public TypedOutput toBody(Object object) {
        String json = gson.toJson(object);
        String logTag = LogTag.TAG;
        Objects.requireNonNull(tag);
        String encodedForm = null;
        try {
            JsonToFormEncoder encoder = new JsonToFormEncoder();
            encoder.input = json;
            encoder.output = new StringBuilder();
            // The encoder reads input and appends to output, so both fields must be set before
            // parseValue runs.
            encoder.parseValue();
            StringBuilder builder = encoder.output;
            // Drops the separator left after the last encoded field
            int separator = builder.lastIndexOf("&");
            // Uses lastIndexOf, so exactly one & is removed, the last one; with no & the text is
            // used unchanged.
            encodedForm = separator >= 0 ? builder.deleteCharAt(separator).toString() : builder.toString();
        } catch (ParseException e) {
            e.getLocalizedMessage();
            // The ParseException is rethrown unchecked, since toBody declares no checked
            // exception.
            throw new RuntimeException(e);
        }
        // getBytes encodes with the platform default charset.
        return new FormTypedOutput(encodedForm.getBytes());
    }
}
