/*
 * Reads a named file from the Android asset store and parses it with the given Gson into an
 * instance of the requested class. The constructor stores the AssetManager and Gson. loadAsset
 * opens the asset, streams it through a Gson JsonReader, rejects extra content after the value and
 * closes the reader whether or not parsing succeeds. It then casts the result, first swapping a
 * primitive class for its wrapper type.
 */
package app.ui.util;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStreamReader;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

/**
 * A JSON asset loader.
 *
 */
public class AssetJsonLoader {
    public final AssetManager assets;
    public final Gson gson;

    /**
     * Creates a new asset loader instance.
     */
    public AssetJsonLoader(AssetManager assets, Gson gson) {
        this.assets = assets;
        this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    public <T> T loadAsset(String assetName, Class<T> objClass) throws IOException {
        final Gson gson = this.gson;
        InputStreamReader in = new InputStreamReader(assets.open(assetName));
        JsonReader jsonReader = gson.newJsonReader(in);
        Object result;
        try {
            result = gson.fromJson(jsonReader, objClass);
            // A non-null result followed by any further token, such as a second top-level value,
            // fails with JsonIOException; a null result skips this check.
            if (result != null && jsonReader.peek() != JsonToken.END_DOCUMENT) throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            jsonReader.close();
        }
        // Map primitive classes to their wrappers so the cast below works
        if (objClass == int.class) {
            objClass = (Class<T>) Integer.class;
        } else if (objClass == float.class) {
            objClass = (Class<T>) Float.class;
        } else if (objClass == byte.class) {
            objClass = (Class<T>) Byte.class;
        } else if (objClass == double.class) {
            objClass = (Class<T>) Double.class;
        } else if (objClass == long.class) {
            objClass = (Class<T>) Long.class;
        } else if (objClass == char.class) {
            objClass = (Class<T>) Character.class;
        } else if (objClass == boolean.class) {
            objClass = (Class<T>) Boolean.class;
        } else if (objClass == short.class) {
            objClass = (Class<T>) Short.class;
        } else if (objClass == void.class) {
            objClass = (Class<T>) Void.class;
        }
        // Class.cast on a primitive class throws for every non-null value, so the swap above lets
        // a call with int.class return an Integer; a null result casts to null.
        return objClass.cast(result);
    }
}
