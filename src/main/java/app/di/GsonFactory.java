/*
 * Builds a new Gson instance on every get call. GsonDateAdapter is registered for java.util.Date
 * and GsonUriAdapter for android.net.Uri, so values of those types go through the adapters instead
 * of Gson's default handling.
 */
package app.di;

import dagger.internal.Factory;
import android.net.Uri;

import java.util.Date;
import java.util.Objects;

import com.google.gson.GsonBuilder;

import app.core.constants.GsonDateAdapter;
import app.core.constants.GsonUriAdapter;

/**
 * Provides the Gson client with the date and URI adapters registered.
 */
public final class GsonFactory implements Factory {
    public final ApplicationModule module;

    public GsonFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The module is not otherwise used; a null module fails here before any builder is
        // created.
        Objects.requireNonNull(module);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new GsonDateAdapter());
        gsonBuilder.registerTypeAdapter(Uri.class, new GsonUriAdapter());
        return gsonBuilder.create();
    }
}
